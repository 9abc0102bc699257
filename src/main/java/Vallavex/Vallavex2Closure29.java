/*
 * Turns the header font field's text into headerFont on the shared color set and redraws the color
 * preview from all colors.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure29 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure29(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.headerFont = MyTools.parseColorString(owner.m_headerFontInput.getText());
		// Writing the stored color back as HTML keeps the field consistent with what was parsed.
		owner.m_headerFontInput.setText(MyTools.colorToHTML(owner.m_colors.headerFont));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
