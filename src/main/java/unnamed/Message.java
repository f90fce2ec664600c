package unnamed;

/*
 * A message kept by MessageLog.
 */
final class Message {

  final String text;

  final int type;

  /**
   * type is kept as given; nothing here checks its range.
   */
  Message (String text, int type) {
    this.text = text;
    this.type = type;
  }
}
