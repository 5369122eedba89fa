/*
 * Checks that GameCanvas.openPlatformLink ends the MIDlet after a successful platform request and
 * keeps it running when the request throws. Removing the emulator from MIDletBridge makes the
 * request throw; restoring it lets the second call succeed.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

public class GameCanvasLinkTest {
	@Test
	public void openPlatformLinkEndsTheMIDletUnlessTheRequestThrows() throws Exception {
		Game.start();
		MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		// With no emulator behind it, platformRequest throws.
		MIDletBridge.setMicroEmulator(null);
		GameCanvas.openPlatformLink(GameState.midlet, "http://localhost/");
		MIDletBridge.setMicroEmulator(emulator);
		assertSame(GameState.midlet, MIDletBridge.getCurrentMIDlet());
		GameCanvas.openPlatformLink(GameState.midlet, "http://localhost/");
		assertNotSame(GameState.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
