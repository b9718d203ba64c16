package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PercentageSamplerTest {

    @Test
    public void raisingThePercentageKeepsEveryIncludedIdAndTheShareFollowsIt() {
        PercentageSampler sampler = PercentageSampler.INSTANCE;
        int atTen = 0;
        int atThirty = 0;
        for (int i = 0; i < 2000; i++) {
            String id = "user-" + i;
            boolean inTen = sampler.isPartOfSampling("emoji", id, 10.0);
            assertEquals(inTen, sampler.isPartOfSampling("emoji", id, 10.0));
            boolean inThirty = sampler.isPartOfSampling("emoji", id, 30.0);
            assertTrue(!inTen || inThirty);
            atTen += inTen ? 1 : 0;
            atThirty += inThirty ? 1 : 0;
        }
        assertTrue(atTen > 120 && atTen < 280);
        assertTrue(atThirty > 480 && atThirty < 720);
        assertFalse(sampler.isPartOfSampling("emoji", "user-1", 0.0));
        assertTrue(sampler.isPartOfSampling("emoji", "user-1", 100.0));
    }
}
