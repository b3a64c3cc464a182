package com.raltero.ste;

/**
 * Background sweeper for one ObjectPool.
 */
class RemoveStaleObjectsThread extends Thread
{
	private ObjectPool pool;
	private long sleepTime;

	RemoveStaleObjectsThread(ObjectPool pool, long sleepTime)
	{
		this.pool = pool;
		this.sleepTime = sleepTime;
	}

	//  every sleep time, expire the objects left unused too long; end when interrupted
	public void run()
	{
		try
		{
			while(!isInterrupted())
			{
				// Sleeps before each sweep, so none runs at start. An interrupt during the sleep
				// ends the thread.
				sleep(sleepTime);
				pool.removeStaleObjects();
			}
		}
		catch (InterruptedException ie)
		{
		}
	}
}
