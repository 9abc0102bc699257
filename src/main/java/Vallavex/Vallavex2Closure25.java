/*
 * Parses the alternate background field into the shared color set's alternateBg, then updates the
 * color preview built from all colors.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure25 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure25(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.alternateBg = MyTools.parseColorString(owner.m_altBgInput.getText());
		// The field is rewritten in HTML form so it matches the stored color.
		owner.m_altBgInput.setText(MyTools.colorToHTML(owner.m_colors.alternateBg));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
