/*
 * Models a liquid filling a width by height rectangle that can be tilted. setHolding starts a 3 s
 * linear ramp of fill from its current value toward 90% of the area. update advances that ramp
 * and, when not held, sweeps the angle from 0 to 90 degrees once the ramp ends. It also drains
 * fill by the TimerState gravity for each elapsed millisecond. getPoints turns the current angle
 * and fill into the two end points of the fill line, recursing through mirrored cases.
 */
package unnamed;

//Klasse für den Drehnagel Effekt

public final class TiltController
{
    /**
     * The fill ramp lasts 3 s, the hold before returning 3 s, and the return sweep 5 s.
     */
    private static long fillTime = 3000;//haelt
    private static long returnTimePeriodEnd = 3000;
    private static long returnTimePeriod = 5000;

    /**
     * A value of -1 means inactive; update only acts on values above 0.
     */
    private long currentReturnTime = -1;
    private long fillStartTime = -1;
    
    private int initialFill = 0;
    
    private int targetFill = 0;
    private int iterations = 0;
    private int fill;
    private int width, height;
    private double angle;
    private boolean holding = false;
    private final TimerState timer;
    
    public TiltController(int width, int height, TimerState timer)
    {
        this.timer = timer;
        this.width = width;
        this.height = height;
    }

    //mittels nr des kraftwertes fraglichen Punkt zurueck geben
    public final Point[] getPoints()
    {
        // Resets the recursion counter; computePoints returns null after more than 10 nested
        // calls.
        iterations = 0;
        return computePoints(width, height, angle, fill);
    }

    //Berechnung der Punkte
    private Point[] computePoints(int x, int y, final double angle, final int kw)
    {
        iterations++;
        if(iterations>10)
        {
            System.out.println("MAX_ITERATIONEN");
            return null;
        }
        // Angles between 90 and 270 are solved 180 degrees lower, and the result is mirrored
        // through the rectangle's centre.
        if(angle > 90 & angle < 270)
        {
            Point[] result = computePoints(x, y, angle-180, kw);
            if(result == null) return null;
            Point[] points = new Point[2];
            points[0] = new Point(x-(result[0].x), y-(result[0].y));
            points[1] = new Point(x-(result[1].x), y-(result[1].y));
            return points;
        }
        Point[] points =new Point[2];
        double tan = Math.tan(Math.toRadians(angle));
        double otAngle = tan * x;
        // A negative tangent is solved as 360 minus the angle and mirrored across the vertical
        // axis. The two points are swapped so they keep their left-to-right order.
        if (tan < 0)
        {
            //x achsen spiegeln
            Point[] result = computePoints(x, y, 360 - angle, kw);
            if(result == null) return null;
            Point[] points2 = new Point[2];
            points2[0] = new Point(x-(result[1].x), result[1].y);
            points2[1] = new Point(x-(result[0].x), result[0].y);
            return  points2;
        }
        // Compares the fill value kw against triangle areas inside the width by height rectangle
        // to choose which edges the line cuts.
        if (((otAngle * x) / 2.) < kw)
        {
            if((int)((otAngle * x) / 2.) + (((y - otAngle) * x)) < kw)
            {
                // Only a corner triangle is left empty. n_t is that empty area, and its legs along
                // the top and right edges follow from area = leg1*leg2/2 with a leg ratio of tan.
                int n_t = (y * x) - kw;
                points[0] = new Point((int)(x-Math.sqrt(n_t * 2 / tan)), 0);
                points[1] = new Point(x, (int)Math.sqrt(n_t * 2 * tan));
            }else //sonst rechts
            {
                // The line crosses both side edges. t is the full corner triangle's area, and the
                // remaining fill divided by the width gives how far the line sits above the
                // bottom.
                int t = (int)((otAngle * x) / 2.);
                int zx = (int)(((kw - t) / x));
                int n_zx = y - zx;
                points[0] = new Point(0, (int)(n_zx - otAngle));
                points[1] = new Point(x, n_zx);
            }
        }else if(otAngle <= y) //unter 45 grad
        {
            // The fill fits in a bottom-left triangle of area kw. The bottom leg a satisfies
            // a*a*tan/2 = kw, giving sqrt(2kw/tan) along the bottom and sqrt(2kw*tan) up the left
            // edge.
            points[0] = new Point(0, (int)(y-Math.sqrt((kw*2)*tan)));
            points[1] = new Point((int)Math.sqrt((kw*2)/tan), y);
        }else //sonst ueber 45 grad
        {
            // Lines steeper than the diagonal are solved with width and height swapped and the
            // angle lowered by 90. The result is then mapped back and mirrored in x.
            Point[] res = computePoints(y, x, angle-90, kw);
            //spiegel x=y, also koordinaten tauschen
            if(res == null) return null;
            Point[] points2 = new Point[2];
            points2[0] = new Point(x-(res[0].y), res[0].x);
            points2[1] = new Point(x-(res[1].y), res[1].x);
            return points2;
        }
        return points;
    }
    
    /**
     * Sets the fill, limited to 1 .. width * height.
     * @param value 
     */
    public final void setFill(int value)
    {
      synchronized (this)
      {
          // Clamps to at least 1 and at most width times height; for 10 and 4 that range is 1 to
          // 40.
          if(value <= 0) 
            fill = 1;
          else 
            fill = value;
          int max = width * height;
          if(fill > max) 
            fill  = max;
      }
    }
    
    private void setAngle(double angle)
    {
        // Normalises the angle to 0..360; for example, -30 becomes 330 and 370 becomes 10.
        if (angle < 0)
        {
            angle = 360 + angle % 360;
        } else
            angle = angle % 360;
        this.angle = angle;
    }
    
    public final double getAngle()
    {
        return angle;
    }
    
    public final void update()
    {
        long now = System.currentTimeMillis();
        if(fillStartTime > 0)
        {
            // After the 3 s ramp, fill is set to the target and the ramp is cleared. If not held,
            // the angle sweep is scheduled to start 3 s later.
            if(fillStartTime + fillTime < now)
            {
                setFill(targetFill);//haelt die ganze zeit
                fillStartTime = -1;
                initialFill = 0;
                targetFill = 0;
                if(!holding)
                    currentReturnTime = now + returnTimePeriodEnd;//returnhold
            } else if(fillStartTime < now)
            {
                // Linear interpolation: halfway through a ramp from 100 to 900 gives 500.
                setFill((int)(((double)now - fillStartTime) / fillTime * 
                        (targetFill - initialFill) + initialFill));
            }
        }
        if(currentReturnTime > 0)
        {
            // The sweep lasts 5 s from currentReturnTime and takes the angle from 0 to 90 degrees;
            // 2.5 s in gives 45.
            if(currentReturnTime + returnTimePeriod < now)
            {
                currentReturnTime = -1;
            }else if(currentReturnTime < now)
            {
                setAngle((((double)now-currentReturnTime)/returnTimePeriod*90.));
            }
        }
        int previousFill = fill;
        //behandlung der gravitation
        long now2 = System.currentTimeMillis();
        int newFill;
        // Gravity drains gravity*0.1 fill per millisecond since the last update, so gravity 2 over
        // 50 ms removes 10. When lastUpdateTime or gravity is zero, only the time is recorded.
        if(timer.lastUpdateTime != 0 && timer.gravity != 0)
        {
            long elapsed = now2 - timer.lastUpdateTime;
            newFill = (int)(previousFill - timer.gravity * 0.1 * elapsed);
            timer.lastUpdateTime = now2;
        } else
        {
            timer.lastUpdateTime = now2;
            newFill = previousFill;
        }
        // setFill clamps the result, so draining never takes fill below 1.
        setFill(newFill);
    }
    
    public final void setHolding(boolean pressed)
    {
        holding = pressed;
      if(!holding) 
          setAngle(0.);
      
        initialFill = fill;
        // Every press or release restarts the ramp from the current fill toward 90% of the area; a
        // 10 by 4 rectangle targets 36.
        targetFill = (int)(0.9*(this.width * this.height));//alle max 90%
        fillStartTime = System.currentTimeMillis();
    }
}
