/*
 * Parses the primeBg input text into a color on the shared color set and refreshes the BBCode
 * color preview from the whole set.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure24 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure24(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_colors.primeBg = MyTools.parseColorString(owner.m_primeBgInput.getText());
		// Writing the parsed color back shows the user how their text was read.
		owner.m_primeBgInput.setText(MyTools.colorToHTML(owner.m_colors.primeBg));
		owner.m_bbColorPreview.setText(MyTools.makeColorPreview(owner.m_colors));
	}
}
