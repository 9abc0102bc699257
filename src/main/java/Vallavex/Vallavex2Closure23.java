/*
 * Stores the value picked in the to-chooser and, if it falls below the from value, lowers the from
 * value and chooser to match.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure23 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure23(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_toAc = ((Integer)owner.m_toChooser.getSelectedItem()).intValue();
		// For example, to 8 with from 10 sets from to 8, so from never ends above to.
		if(owner.m_fromAc>owner.m_toAc){
			owner.m_fromAc = owner.m_toAc;
			owner.m_fromChooser.setSelectedItem(new Integer(owner.m_fromAc));
		}
	}
}
