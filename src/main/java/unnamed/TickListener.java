package unnamed;

/**
 * Receives timed events.
 */
public interface TickListener {
    
  /**
   * Notifies the implementor that the given event was fired at time ts. 
   * 
   * @param ts The time of the event
   * @param event The event that was fired
   */
  void onTick (long ts, Event event);
}
