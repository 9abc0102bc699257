package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**Sets base attack bonus for first list and updates weaponAnalysis panel*/
class Vallavex2Closure implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_weaponList1.bab = owner.m_babChooser1.getSelectedIndex();
		owner.m_weaponAnalysis.setBab1(owner.m_weaponList1.bab);
	}
}
