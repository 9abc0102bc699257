/*
 * Lets the user pick the second text color (alternateFont) in a dialog. It updates the shared
 * m_colors, the matching HTML field and the preview, the same way as the first text color.
 */
package Vallavex;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class Vallavex2Closure36 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure36(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		Color picked =
			JColorChooser.showDialog(owner.pane,
				"pick text 2",owner.m_colors.alternateFont);
		// a cancelled dialog returns null; keep the current color then
		if(picked!=null)owner.m_colors.alternateFont = picked;
		owner.m_altFontInput.setText(MyTools.colorToHTML(owner.m_colors.alternateFont));
		// The preview is built from every color in m_colors, so a change to any one color redraws
		// it.
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
