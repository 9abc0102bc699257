/*
 * Turns the header background field's text into headerBg on the shared color set and redraws the
 * color preview from all colors.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure28 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure28(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.headerBg = MyTools.parseColorString(owner.m_headerBgInput.getText());
		// The field is rewritten from the stored color so it shows the normalized HTML value.
		owner.m_headerBgInput.setText(MyTools.colorToHTML(owner.m_colors.headerBg));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
