package Vallavex;

import java.io.Serializable;

/**
 * Instances of this class encapsulate one set of attack, damage and
 * critical values that can be used for weapon damage simulation.
 * 
 * @see WeaponList
 */
public class WeaponSpec implements Serializable {
	public double avDmg;
	public double bonusDmg;
	public double bonusCrit;
	public double paMult;
	public int critRg;
	public int at;
	public int critMult;
	private int m_toHitBase;
	private int[] m_toHit;
	public String critType;
	
	// constructors
	public WeaponSpec() {
		init();
	}
	
	public WeaponSpec(WeaponSpec _spec) {
		init();
		this.avDmg = _spec.avDmg;
		this.critMult = _spec.critMult;
		this.bonusDmg = _spec.bonusDmg;
		this.bonusCrit = _spec.bonusCrit;
		this.paMult = _spec.paMult;
		this.critRg = _spec.critRg;
		this.at = _spec.at;
		setToHit(_spec.getToHit());
		this.critType = _spec.critType;
	}
	
	private void init() {
		avDmg = 4.5;
		critMult = 2;
		bonusDmg = 0.0;
		bonusCrit = 0.0;
		paMult = 1.0;
		critRg = 19;
		at = 1;
		m_toHit = new int[4];
		critType = "Standard";
		setToHit(0);
	}
	
	public void setToHit(int value) {
		m_toHitBase = value;
		m_toHit[0] = value;
		m_toHit[1] = value - 5;
		m_toHit[2] = value - 10;
		m_toHit[3] = value - 15;
	}

	public int getToHit() {
		return m_toHitBase;
	}
	
	/**
	 * Returns the number of hits of this WeaponSpec against a target AC, given
	 * a certain level of PowerAttack.
	 * 
	 * @param ac AC to hit
	 * @param pa Power Attack level to use
	 * @return the number of hits as double between 0.00 and at
	 */
	public double getAverageHits(int ac, int pa) {
		int[] hitNum = new int[4];
		hitNum[0] = Math.min(20, Math.max(2, ac - m_toHit[0] + pa));
		hitNum[1] = Math.min(20, Math.max(2, ac - m_toHit[1] + pa));
		hitNum[2] = Math.min(20, Math.max(2, ac - m_toHit[2] + pa));
		hitNum[3] = Math.min(20, Math.max(2, ac - m_toHit[3] + pa));
		double ans = 0;
		for (int i = 0 ; i < at; i++) 
			ans += 0.05 * (21 - hitNum[i]);
		return ans;
	}
	
	/**
	 * Returns the number of critical hits of this WeaponSpec against a target AC, given
	 * a certain level of PowerAttack.
	 * 
	 * @param ac AC to hit
	 * @param pa Power Attack level to use
	 * @return the number of critical hits as double between 0.00 and at
	 */
	public double getAverageCrits(int ac, int pa) {
		// The range of hits to get a crit
		int[] critNum = new int[4];
		critNum[0] = Math.min(20, Math.max(critRg, ac - m_toHit[0] + pa));
		critNum[1] = Math.min(20, Math.max(critRg, ac - m_toHit[1] + pa));
		critNum[2] = Math.min(20, Math.max(critRg, ac - m_toHit[2] + pa));
		critNum[3] = Math.min(20, Math.max(critRg, ac - m_toHit[3] + pa));

		// Same thing only shifted by 4 to simulate a fake armor class when we get a power crit
		int[] hitNum = new int[4];
		
		// Fake armor class on a power crit is 4 higher;
		int pc = 0;
		if (critType.equals("Power Crit")) {
			pc = 4;
		}
		hitNum[0] = Math.min(20, Math.max(2, ac - m_toHit[0] + pa - pc));
		hitNum[1] = Math.min(20, Math.max(2, ac - m_toHit[1] + pa - pc));
		hitNum[2] = Math.min(20, Math.max(2, ac - m_toHit[2] + pa - pc));
		hitNum[3] = Math.min(20, Math.max(2, ac - m_toHit[3] + pa - pc));

		double ans = 0;
		if (critType.equals("Auto Confirm")) {
			for (int i = 0 ; i < at; i++) 
				ans += 0.05 * (21 - critNum[i]);
			return ans;
		}
		
		for (int i = 0 ; i < at; i++) 
			ans += 0.05 * (21 - critNum[i]) * 0.05 * (21 - hitNum[i]);
		return ans;
	}
	
	/**
	 * Returns the average amount of damage of this WeaponSpec against
	 * a certain target AC, using a certain power attack level.
	 * 
	 * @param ac The AC to attack
	 * @param pa The level of power attack to use
	 * @return The average damage as double
	 */
	public double getAverageDamage(int ac, int pa) {
		if (critType.equals("None")) {
			return getAverageHits(ac, pa) * (avDmg + bonusDmg + paMult * pa);		
		}
		else {
			return (
					(avDmg + bonusDmg + paMult * pa) *
					(
							getAverageHits(ac, pa) -
							getAverageCrits(ac, pa)
					)
			) + (
					(
							(critMult * (avDmg + paMult * pa)) + 
							bonusDmg +
							bonusCrit
					) *
					getAverageCrits(ac, pa)
			);
		}
	}

	/**
	 * Returns a string description of the WeaponSpec
	 */
	public String toString() {
		String ans = "";
		ans += "to hit: ";
		int j;
		for (int i = 0; i < at; i++) {
			j = m_toHit[i];
			if (i > 0) ans += "/";
			if (j > -1) ans += "+";
			ans += j;
		}
		ans += "; avg. damage " + avDmg;
		if (!critType.equals("None")) {
			ans += " (";
			if (critType.equals("Power Crit")) ans += "@+4 ";
			if (critType.equals("Auto Confirm")) ans += "auto ";
			ans += (new StringBuffer("" + critRg)).append("/x").append(critMult).toString();
			if (bonusCrit != 0) {
				if (bonusCrit > 0.0) ans+= " +" + bonusCrit;
				else ans += " " + bonusCrit;
			}
			ans += ")";
		}
		if (bonusDmg != 0) {
			if (bonusDmg > 0.0) ans+= " +" + bonusDmg;
			else ans += " " + bonusDmg;			
		}
		ans += "; power attack x " + paMult;
		return ans;
	}
}
