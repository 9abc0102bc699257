/*
 * Lets the user pick the first text color (primeFont) in a dialog that starts at the current
 * value. It then writes the color as HTML into its field and rebuilds the preview from the shared
 * m_colors.
 */
package Vallavex;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class Vallavex2Closure35 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure35(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		Color picked =
			JColorChooser.showDialog(owner.pane,
				"pick text 1",owner.m_colors.primeFont);
		// a cancelled dialog returns null; keep the current color then
		if(picked!=null)owner.m_colors.primeFont = picked;
		// The field is refreshed from m_colors rather than from picked, so it stays valid when
		// picked is null.
		owner.m_primeFontInput.setText(MyTools.colorToHTML(owner.m_colors.primeFont));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
