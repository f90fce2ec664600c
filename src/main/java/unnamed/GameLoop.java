package unnamed;

/**
 * Runs one GameLoop2's frames on its own thread: tick, then repaint, then a blocking
 * serviceRepaints.
 */
final class GameLoop implements Runnable {

	private final GameLoop2 game;

	GameLoop(GameLoop2 game) {
		this.game = game;
	}

	public final void run() {
		GameLoop2 game;
		// The loop stops once running is cleared or the game's loopTask is replaced, so only the
		// newest task keeps ticking.
		while((game = this.game).running && game.loopTask == this) {
			long start;
			start = System.currentTimeMillis();
			this.game.tick();
			GameLoop2.repaintGame();
			GameCanvas2.instance.serviceRepaints();
			long time;
			// frameRate is the frame length in milliseconds. With 40 and a frame that takes 15 ms,
			// the loop sleeps 25 ms, and a slower frame does not sleep at all.
			if((time = System.currentTimeMillis() - start) < this.game.frameRate) {
				try {
					Thread.sleep(this.game.frameRate - time);
				} catch(Exception exception) {}
			}
		}
	}
}
