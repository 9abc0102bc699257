/*
 * Copies the m_pfPa2 checkbox state and the m_babChooser2 selection into weapon list 2. It then
 * passes the new bab to the analysis.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure4 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure4(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_weaponList2.usePathfinderPa = owner.m_pfPa2.isSelected();
		// The selected index itself becomes bab, so index 0 gives a bab of 0.
		owner.m_weaponList2.bab = owner.m_babChooser2.getSelectedIndex();
		owner.m_weaponAnalysis.setBab2(owner.m_weaponList2.bab);
	}
}
