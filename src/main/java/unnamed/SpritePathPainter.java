package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 *
 * Zeichnet Sprits in passenden frames und rotation entlang eines Pfades.
 *
 */
public final class SpritePathPainter
{
  private final CenteredSprite sprite;
  private int stepSize = 45;
  private int radius = 18;

  /**
   * 
   *
   * @param stoneImage image of the rotating rock
   * @param width of the target canvas
   * @param height of the target canvas
   */
  public SpritePathPainter(Image stoneImage, int width, int height)
  {
    // The stone image is treated as a 7 by 7 grid of frames.
    sprite = new CenteredSprite(stoneImage, stoneImage.getWidth()/7, stoneImage.getHeight()/7);
    // Step and radius scale with the frame width; for a 77 pixel frame that gives a step of 45 and
    // a radius of 18, the field defaults.
    stepSize = (int)(sprite.getWidth()*0.5844155);
    radius = (int)(sprite.getWidth()*0.2337662);
  }

  /**
   * Draws the spite along the path.
   * The angle is 0 if the path is a straight line to the right,
   * and 90 to the top, 180 to the left and 270 to the bottom.
   * 
   * 
   * @param g the graphics context to draw on
   * @param start startpoint
   * @param end endpoint
   * @param angle angle of the rotation
   */
  public final void paintAlongPath(Graphics g, Point start, Point end, double angle)
  {
    //angle senkret zur laufrichtung dreher
    int dAx = (int)(radius * Math.cos(Math.toRadians(angle+90)));
    // Offset of length radius perpendicular to the direction of travel, so the sprite rolls beside
    // the path rather than on it.
    int dAy = (int)(radius * Math.sin(Math.toRadians(angle+90)));

    //round the angle to an even number of degrees
    int rotationIndex = ((int)(angle/2))<<1;
    // Rounds to the nearest even degree; for 37.6 the index is 36 plus 2, giving 38.
    if(angle%2 > 1) rotationIndex = (rotationIndex + 2) % 360;

    // Frames cover 0 to 88 degrees in 2 degree steps, one frame each, and the quadrant is supplied
    // by the transform below. At 38 degrees this is frame 19 with no rotation.
    int frame = rotationIndex % 90;//angle within the quadrant
    frame = frame/2;//one frame per two degrees
    sprite.setFrame(frame);
    //transform
    if(rotationIndex >= 0 && rotationIndex < 90)
    {
      sprite.setTransform(Sprite.TRANS_NONE);
    } else if(rotationIndex >= 90 && rotationIndex < 180)
    {
      sprite.setTransform(Sprite.TRANS_ROT90);//90
    } else if(rotationIndex >= 180 && rotationIndex < 270)
    {
      sprite.setTransform(Sprite.TRANS_ROT180);//180
    } else if(rotationIndex >= 270 && rotationIndex < 360)
    {
      sprite.setTransform(Sprite.TRANS_ROT270);
    }

    Vector points = getNewInterpolatedPoints(start, end, angle);
    for (int i = 0; i < points.size(); i++)
    {
      Point p = (Point)points.elementAt(i);
      sprite.setPosition(p.x + dAx, p.y + dAy);
      sprite.paint(g);
    }
  }

  private Vector getNewInterpolatedPoints(Point start, Point end, double angle)
  {
    //p = g*x + h
    Vector vec = new Vector();
    // Between 135 and 315 degrees the loop runs toward decreasing coordinates.
    boolean backwards = (angle > 135) && (angle < 315);
    // Steep paths (45 to 135, 225 to 315) step along y and compute x from the slope; all others
    // step along x, so the divisor in the slope is never the short axis.
    if(isBetween(angle, 45, 135) | isBetween(angle, 225, 315))
    {//v
      int direction = start.y < end.y ? 1 : -1;
      float a = (float)(end.x - start.x) / (end.y - start.y);
      // The bound is one step past the end point, so the last sprite may overlap or pass the end.
      for (int i = start.y; backwards ? i >= (end.y + (direction * stepSize)) : i <= (end.y + (direction * stepSize)) ; i+= (direction * stepSize))
      {
        int x = ((int)(a*(i - start.y))) + start.x;
        vec.addElement(new Point(x, i));
      }
    } else
    {//h
      int direction = start.x < end.x ? 1 : -1;
      float a = (float)(end.y - start.y) / (end.x - start.x);
      for (int i = start.x; backwards ? i >= (end.x + (direction * stepSize)) : i <= (end.x + (direction * stepSize)) ; i+= (direction * stepSize))
      {
        int y = ((int)(a*(i - start.x))) + start.y;
        vec.addElement(new Point(i, y));
      }
    }
    return vec;
  }
  
  /**
   * Both bounds are exclusive, so angles of exactly 45, 135, 225 or 315 fall to the horizontal
   * branch.
   */
  private boolean isBetween(double angle, int from, int to)
  {
    return angle > from && angle < to;
  }
}
