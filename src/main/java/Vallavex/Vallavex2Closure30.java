/*
 * Loads a color set from a file picked in the color-set dialog. It then writes all six m_colors
 * entries into their input fields with colorToHTML and rebuilds the color preview.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class Vallavex2Closure30 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure30(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		int ans = owner.m_colorSetChooser.showOpenDialog(owner.pane);
		if(ans==JFileChooser.APPROVE_OPTION){
			// A false result from loadColors is reported in a message dialog naming the file.
			if(!owner.loadColors(owner.m_colorSetChooser.getSelectedFile()))
				JOptionPane.showMessageDialog(owner.pane,
					"could not read "+owner.m_colorSetChooser.getSelectedFile().getName()+" as a color set");
		}
		// These refreshes run even after a cancel or a failed load, so the fields show whatever
		// m_colors holds now.
		owner.m_primeBgInput.setText(MyTools.colorToHTML(owner.m_colors.primeBg));
		owner.m_altBgInput.setText(MyTools.colorToHTML(owner.m_colors.alternateBg));
		owner.m_primeFontInput.setText(MyTools.colorToHTML(owner.m_colors.primeFont));
		owner.m_altFontInput.setText(MyTools.colorToHTML(owner.m_colors.alternateFont));
		owner.m_headerBgInput.setText(MyTools.colorToHTML(owner.m_colors.headerBg));
		owner.m_headerFontInput.setText(MyTools.colorToHTML(owner.m_colors.headerFont));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
