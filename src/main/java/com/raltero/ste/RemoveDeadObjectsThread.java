package com.raltero.ste;

/**
 * Background sweeper for one ObjectPool.
 */
class RemoveDeadObjectsThread extends Thread
{
	private ObjectPool pool;
	private long sleepTime;

	RemoveDeadObjectsThread(ObjectPool pool, long sleepTime)
	{
		this.pool = pool;
		this.sleepTime = sleepTime;
	}

	//  every sleep time, take back the objects checked out too long; end when interrupted
	public void run()
	{
		try
		{
			while(!isInterrupted())
			{
				// Sleeps before each sweep, so none runs at start. An interrupt during the sleep
				// ends the thread.
				sleep(sleepTime);
				pool.removeDeadObjects();
			}
		}
		catch (InterruptedException ie)
		{
		}
	}
}
