/*
 * Replaces the output text with the string from the owner's makeBBCodePHPBB2 whenever the action
 * fires.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure20 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure20(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_output.setText(owner.makeBBCodePHPBB2());
	}
}
