/*
 * Parses the alternate font field into alternateFont of the shared color set, then rebuilds the
 * color preview from all colors.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure27 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure27(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.alternateFont = MyTools.parseColorString(owner.m_altFontInput.getText());
		// Echoing the parsed color in HTML form shows the user what was actually stored.
		owner.m_altFontInput.setText(MyTools.colorToHTML(owner.m_colors.alternateFont));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
