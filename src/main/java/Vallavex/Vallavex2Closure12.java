/*
 * Copies the selected spec of the second weapon list as a new WeaponSpec added to that list, then
 * refreshes the setup table and analysis and reselects the row.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure12 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure12(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		// The bounds check skips the copy when nothing is selected (-1) or the index is past the
		// list end.
		if(owner.m_selected2>-1 && owner.m_selected2<owner.m_weaponList2.getSpecCount()){
			owner.m_weaponList2.addSpec(new WeaponSpec(owner.m_weaponList2.getSpec(owner.m_selected2)));
		}
		owner.m_weaponSetup2.fireTableDataChanged();
		if(owner.m_selected2>-1 && owner.m_selected2<owner.m_weaponList2.getSpecCount())
			owner.m_weaponSetupTable2.setRowSelectionInterval(owner.m_selected2,owner.m_selected2);
		owner.m_weaponAnalysis.fireTableDataChanged();
	}
}
