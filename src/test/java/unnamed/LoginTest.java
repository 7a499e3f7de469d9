package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends GameHarness {
    @Test
    public void knownAccountOpensItsGarden() throws Exception {
        GardenScreen garden = login("test1", "123456");
        assertEquals("test1", SkyGardenMidlet.m_myPlayerInfo.name);
        assertTrue(GameCanvas.currentScreen == garden);
    }
}
