package Vallavex;

import java.io.Serializable;
import java.util.Vector;

/**
 * This clas encapsulates a list of WeaponSpec objects to be
 * analized, i.e. this class will compute *expected* damage
 * against a certain AC when attacking at a certain Base Attack
 * Bonus.
 * 
 * @see WeaponSpec
 * 
 */
public class WeaponList implements Serializable {

	/**
	 * Stores an optional name of the WeaponList.
	 */
	public String name;
	
	/**
	 * A reference to a vector, holding the different WeaponSpec
	 * instances that are part of that list.
	 */
	private Vector m_specs = new Vector(5,1);
	
	public int bab;
	
	public boolean usePathfinderPa = false;

	/**
	 * Appends a WeaponSpec instance to this list.
	 * 
	 * @param spec WeaponSpec instance to be added.
	 */
	public void addSpec(WeaponSpec spec) {
		m_specs.addElement(spec);
	}
	
	/**
	 * You know - this removes the WeaponSpec instance specified
	 * by the parameter. If the parameter is an invalid index,
	 * nothing is done.
	 * 
	 * @param index Index of the WeaponSpec to remove
	 */
	public void removeSpec(int index) {
		if (index >= 0 && index < m_specs.size()) {
			m_specs.removeElementAt(index);
		} else return;
	}
	
	/**
	 * Returns the number of WeaponSpec instances in this
	 * list.
	 * 
	 * @return The number of WeaponSpec instances in this
	 * WeaponList.
	 */
	public int getSpecCount() {
		return m_specs.size();
	}
	
	/**
	 * Returns a reference to the WeaponSpec instance at
	 * the specified index. If the index is invalid,
	 * null is returned.
	 * 
	 * @param index The index of the WeaponSpec to return
	 */
	public WeaponSpec getSpec(int index) {
		if (index >= 0 && index < m_specs.size())
			return (WeaponSpec) m_specs.elementAt(index);
		return null;
	}
	
	/**
	 * Calculates the expected number of damage points
	 * dealt in a full attack from this WeaponList, against
	 * a certain AC and PA setting.
	 * 
	 * @param ac The AC to attack
	 * @param pa The PA level to attack with
	 * @return The average number of attack points dealt.
	 */
	public double getAverageDamage(int ac, int pa) {
		double ans = 0.0;
		for (int i = 0; i < m_specs.size(); i++) {
			ans += getSpec(i).getAverageDamage(ac, pa);
		}
		return ans;
	}
	
	/**
	 * Finds the power attack level giving the highest damage for
	 * this particular WeaponList and AC. With Pathfinder power
	 * attack, only no power attack or the fixed level derived from
	 * bab are compared; otherwise every level from 0 to bab is
	 * tried by brute force.
	 * 
	 * @param ac The AC to test against
	 * @param bab The attack bonus for the weapon, limiting
	 *        the PA possibility.
	 * @return The power attack level giving the highest average damage
	 */
	public int getBestPowerAttack(int ac, int bab) {
		double bestDmg = 0.0;
		int bestPa = 0;

		if (usePathfinderPa) {
			int pfPa = 1 + (bab / 4);
			double tmp = getAverageDamage(ac, 0);
			double tmpPa = getAverageDamage(ac, pfPa);
			bestPa = tmpPa > tmp ? pfPa : 0;
		}
		else {
			for (int i = 0; i < bab+1; i++) {
				double tmp = getAverageDamage(ac, i);
				if (tmp > bestDmg) {
					bestDmg = tmp; 
					bestPa = i;
				}
			}
		}
		return bestPa;
	}
	
	public String toString() {
		String ans = "";
		for (int i = 0; i < m_specs.size(); i++) {
			ans += ((new StringBuffer("Weapon ")).append(i+1).append(": ").append(getSpec(i).toString()).append("\n")).toString();
		}
		return ans;
	}
}
