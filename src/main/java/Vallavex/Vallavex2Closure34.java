/*
 * Opens a color dialog over the owner's pane, starting at the current header background. It stores
 * the picked color in the shared m_colors, then refreshes the header's HTML field and the color
 * preview.
 */
package Vallavex;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class Vallavex2Closure34 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure34(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		Color picked =
			JColorChooser.showDialog(owner.pane,
				"pick header background",owner.m_colors.headerBg);
		// a cancelled dialog returns null; keep the current color then
		if(picked!=null)owner.m_colors.headerBg = picked;
		// This also runs after a cancel, so the field and preview are rewritten from the unchanged
		// color.
		owner.m_headerBgInput.setText(MyTools.colorToHTML(owner.m_colors.headerBg));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
