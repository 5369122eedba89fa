/*
 * The first startApp creates the canvas, its OK command and the loop thread. Later calls only
 * clear the paused flag that pauseApp sets, so the loop resumes handling frames.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {
	public void startApp() {
		if(GameState.canvas != null) {
			GameState.resume();
			return;
		}
		GameState.midlet = this;
		GameState.canvas = new GameCanvas();
		GameState.canvas.addCommand(new Command("OK", Command.OK, 1));
		// The canvas is its own command listener, so the OK soft key reaches the game as a
		// confirm.
		GameState.canvas.setCommandListener(GameState.canvas);
		Display.getDisplay(this).setCurrent(GameState.canvas);
		new Thread(GameState.canvas).start();
	}

	public void pauseApp() {
		GameState.pause();
	}

	public void destroyApp(boolean unconditional) {}
}
