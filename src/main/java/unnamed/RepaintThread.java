/*
 * Background loop that drives the current main controller roughly every 50 ms. Each pass updates
 * the controller, ticks the registered tick listeners, and repaints only the dirty rectangle
 * gathered in one reused Event. The sleep adapts to how long the last pass took, and any exception
 * is swallowed so the loop carries on.
 */
package unnamed;

/**
 *
 *  Um die Menuemanager abzuarbeiten muessen die app threads wissen, welche screens angelegt worden sind.
 *  Auf diesen werden dann in 'gleichen' intervallen der update, bzw. paint befehl aufgerufen.
 *
 */
public final class RepaintThread extends Thread
{
    private static TextSink tickers;

    public final void run()
    {
        long spent = 50;
        Event event = new Event();
        while (true)
        {
            try
            {
                while (true)
                {
                    Thread.sleep(spent);
                    Controller controller;
                    // With no main controller the loop polls every 300 ms instead.
                    if ((controller = Constants.mainController) == null)
                    {
                        spent = 300;
                        continue;
                    }
                    long time = System.currentTimeMillis();
                    //screens idle for three minutes are no longer updated
                    if ((time - controller.lastActivityTime) < 180000)
                    {
                        controller.update(time, event);
                        if(tickers != null)
                        {
                            // Tick listeners fill the front of the items array, and the first null
                            // entry ends the list.
                            for(int i = 0; i < tickers.items.length && tickers.items[i] != null; i++){
                                ((TickListener)tickers.items[i]).onTick(time, event);
                            }
                        }
                        if(event.dirty)
                        {
                            // The Event collects bounds using MAX/MIN sentinels. An untouched axis
                            // becomes origin 0 with extent 0, so at least a 1x1 area is repainted.
                            // For example, minX 10 and maxX 30 give x 10 and width 21.
                            int x = event.minX, y = event.minY, w, h;
                            if (event.minX == Integer.MAX_VALUE)
                                x = 0;
                            if (event.minY == Integer.MAX_VALUE)
                                y = 0;
                            w = event.maxX == Integer.MIN_VALUE ? 0 : (event.maxX - event.minX);
                            h = event.maxY == Integer.MIN_VALUE ? 0 : (event.maxY - event.minY);
                            controller.repaintArea(x, y, 1+w, 1+h);

                            // Resetting to the sentinels lets the next pass collect a fresh dirty
                            // area.
                            event.minX = Integer.MAX_VALUE;
                            event.minY = Integer.MAX_VALUE;
                            event.maxX = Integer.MIN_VALUE;
                            event.maxY = Integer.MIN_VALUE;
                            event.dirty = false;
                            GameCanvas2.instance.serviceRepaints();
                        }
                    }
                    // Aims for a 50 ms period: a 15 ms pass sleeps 35 ms, and a pass of 40 ms or
                    // more still sleeps 10 ms.
                    spent = System.currentTimeMillis() - time;
                    if(spent >= 40)
                    {
                        spent = 10;
                    } else spent = 50 - spent;
                }
            } catch (InterruptedException ignored)
            {
            } catch (Throwable t)
            {
                //keep the thread running
            }
        }
    }
    
    
}
