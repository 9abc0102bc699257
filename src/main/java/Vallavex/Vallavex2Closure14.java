/*
 * Removes the selected spec from the second weapon list, moves the selection up one row, and
 * refreshes the setup table and analysis.
 */
package Vallavex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Vallavex2Closure14 implements ActionListener{
	private final Vallavex_2 owner;
	Vallavex2Closure14(Vallavex_2 owner) {
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.m_weaponList2.removeSpec(owner.m_selected2);
		// Index 0 stays at 0, so the next row becomes selected; once the list is empty the check
		// below skips highlighting.
		if(owner.m_selected2>0)owner.m_selected2--;
		owner.m_weaponSetup2.fireTableDataChanged();
		if(owner.m_selected2>-1 && owner.m_selected2<owner.m_weaponList2.getSpecCount())
			owner.m_weaponSetupTable2.setRowSelectionInterval(owner.m_selected2,owner.m_selected2);
		owner.m_weaponAnalysis.fireTableDataChanged();
	}
}
