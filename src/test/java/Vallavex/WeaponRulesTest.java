package Vallavex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The damage and power attack rules that the analysis and the reports rest on. */
class WeaponRulesTest {

	WeaponSpec spec(String critType) {
		WeaponSpec s = new WeaponSpec();
		s.avDmg = 10;
		s.critType = critType;
		return s;
	}

	@Test
	void damageForEachCritType() {
		// AC 11 at +0: hits on 11-20 (0.5), threatens on 19-20 (0.1)
		assertEquals(5.0, spec("None").getAverageDamage(11, 0), 1e-9);
		// confirmed crits 0.1 * 0.5 deal 2 x 10
		assertEquals(5.5, spec("Standard").getAverageDamage(11, 0), 1e-9);
		// a power crit confirms at +4: 0.1 * 0.7
		assertEquals(5.7, spec("Power Crit").getAverageDamage(11, 0), 1e-9);
		// every threat is a crit
		assertEquals(6.0, spec("Auto Confirm").getAverageDamage(11, 0), 1e-9);
	}

	@Test
	void naturalOneMissesNaturalTwentyHitsAndIterativesLoseFive() {
		WeaponSpec s = spec("None");
		// Far below any roll a natural 1 still misses (0.95); far above, a natural 20 still hits
		// (0.05).
		assertEquals(0.95, s.getAverageHits(-50, 0), 1e-9);
		assertEquals(0.05, s.getAverageHits(90, 0), 1e-9);
		// Two attacks, the second 5 lower than the first.
		s.at = 2;
		s.setToHit(10);
		// +10 and +5 against AC 16: 0.75 + 0.5
		assertEquals(1.25, s.getAverageHits(16, 0), 1e-9);
		assertEquals("to hit: +10/+5; avg. damage 10.0; power attack x 1.0", s.toString());
	}

	@Test
	void powerAttackTradesHitsForDamageAndCritsAddBonuses() {
		WeaponSpec s = spec("Standard");
		s.paMult = 2;
		s.bonusDmg = 1;
		s.bonusCrit = 3;
		// PA 2 against AC 11: hits 0.4, crits 0.1 * 0.4; normal 10+1+4, crit 2*(10+4)+1+3
		assertEquals(15 * 0.36 + 32 * 0.04, s.getAverageDamage(11, 2), 1e-9);
		assertEquals("to hit: +0; avg. damage 10.0 (19/x2 +3.0) +1.0; power attack x 2.0", s.toString());
	}

	@Test
	void bestPowerAttackByBothRules() {
		WeaponList list = new WeaponList();
		list.addSpec(new WeaponSpec());
		// The best power attack is checked against every choice from 0 to 10 at each AC.
		for(int ac = 1; ac < 40; ac++) {
			int best = list.getBestPowerAttack(ac, 10);
			assertTrue(best >= 0 && best <= 10);
			for(int pa = 0; pa <= 10; pa++)
				assertTrue(list.getAverageDamage(ac, best) >= list.getAverageDamage(ac, pa), "AC " + ac);
		}
		// With BAB 0 the only power attack is 0.
		assertEquals(0, list.getBestPowerAttack(1, 0));
		list.usePathfinderPa = true;
		// only 0 or 1 + bab/4 are allowed, whichever deals more
		assertEquals(3, list.getBestPowerAttack(1, 10));
		// At AC 15 a power attack of 3 loses more hits than its damage makes up, so 0 wins.
		assertEquals(0, list.getBestPowerAttack(15, 10));
	}
}
