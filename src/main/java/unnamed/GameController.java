package unnamed;

/**
 * Holds the game's context.
 */
final class GameController {

  private final GameContext context;

  GameController (GameContext context) {
    // Only stored; nothing in this class reads it.
    this.context = context;
  }
}
