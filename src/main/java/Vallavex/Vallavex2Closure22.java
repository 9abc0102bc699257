/*
 * Stores the value picked in the from-chooser and, if it exceeds the to value, raises the to value
 * and chooser to match.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure22 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure22(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_fromAc = ((Integer)owner.m_fromChooser.getSelectedItem()).intValue();
		// For example, from 15 with to 12 sets to 15, so from never ends above to.
		if(owner.m_fromAc>owner.m_toAc){
			owner.m_toAc = owner.m_fromAc;
			owner.m_toChooser.setSelectedItem(new Integer(owner.m_toAc));
		}
	}
}
