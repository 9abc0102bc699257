/*
 * Copies the pfPa1 checkbox state and the chosen bab into the first weapon list, then hands that
 * bab to the analysis model.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure3 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure3(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_weaponList1.usePathfinderPa = owner.m_pfPa1.isSelected();
		// The combo index itself is used as bab, so the item order must match the values.
		owner.m_weaponList1.bab = owner.m_babChooser1.getSelectedIndex();
		owner.m_weaponAnalysis.setBab1(owner.m_weaponList1.bab);
	}
}
