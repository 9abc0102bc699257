/*
 * Fills the output text area with the report built by the owner's makeReport whenever the action
 * fires.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure19 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure19(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_output.setText(owner.makeReport());
	}
}
