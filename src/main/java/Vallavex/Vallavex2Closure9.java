/*
 * Appends a default WeaponSpec to set 1. It refreshes that set's table and the analysis, and
 * restores the row selection that the refresh clears.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure9 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure9(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_weaponList1.addSpec(new WeaponSpec());
		owner.m_weaponSetup1.fireTableDataChanged();
		// This skips negative indexes and indexes past the last spec, because
		// setRowSelectionInterval rejects rows outside the table.
		if(owner.m_selected1>-1 && owner.m_selected1<owner.m_weaponList1.getSpecCount())
			owner.m_weaponSetupTable1.setRowSelectionInterval(owner.m_selected1,owner.m_selected1);
		owner.m_weaponAnalysis.fireTableDataChanged();
	}
}
