/*
 * Reads the primeFont input as a color into the shared color set and rebuilds the BBCode color
 * preview from every color.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure26 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure26(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.primeFont = MyTools.parseColorString(owner.m_primeFontInput.getText());
		// Replacing the text with the parsed color's HTML form keeps field and stored value in
		// step.
		owner.m_primeFontInput.setText(MyTools.colorToHTML(owner.m_colors.primeFont));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
