package com.raltero.ste;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Abstract pool of reusable objects; subclasses supply create, validate and expire. Each pooled
 * object sits in either locked (checked out) or unlocked (idle), mapped to the time in
 * milliseconds it entered that table.
 */
public abstract class ObjectPool 
{
    private long recycleTimeMilliseconds = 0;
    private long forceRecoverTimeMilliseconds = 0;
    private int maxConnections = 0;

    private boolean waitingForObject = false;
    private int numWaitingObjects = 0;
    private boolean shuttingDown = false;
    /**
     * Passed to both sweeper threads as their sleep time.
     */
    private int ourSleepTime = 3000;

    private Hashtable locked = null;
    private Hashtable unlocked = null;

    private RemoveStaleObjectsThread staleObjs = null;
    private RemoveDeadObjectsThread deadObjs = null;

    ObjectPool(long idleTime, long waitTime, int maxConns)
    {
	// Constructor arguments are in seconds, so idleTime 60 becomes 60000 ms. A zero idle or wait
	// time means that sweeper thread is never started.
	recycleTimeMilliseconds = idleTime * 1000;
	forceRecoverTimeMilliseconds = waitTime * 1000;
	// Zero means no limit on how many objects may be checked out at once.
	maxConnections = maxConns;
	locked = new Hashtable();
	unlocked = new Hashtable();
	
	//  if recycle time is not 0, start thread to run removeStaleObjects()
	if(recycleTimeMilliseconds != 0)
	{
	    staleObjs = new RemoveStaleObjectsThread(this, ourSleepTime);
	    staleObjs.start();
	}
	
	//  if recover time is not 0, start thread to run removeDeadObjects()
	if(forceRecoverTimeMilliseconds != 0)
	{
	    deadObjs = new RemoveDeadObjectsThread(this, ourSleepTime);
	    deadObjs.start();
	}	
    }

    //  create an object
    abstract Object create() throws Exception;
    
    //  validate an object, return true if it is valid, false if not
    abstract boolean validate(Object o); 
    
    //  expire an object
    abstract void expire(Object o);

    //  get an object
    synchronized Object checkOutInstance() throws Exception
    {
	//  if we are shutting down or haven't been initialized yet, return null
	if((locked == null)||(unlocked == null)||(shuttingDown == true))
	    return null;
		
	//  if max objects are specified and we already have the max number
	//  locked, inactivate the current thread and wait until another object is returned
	if((maxConnections != 0)&&(locked.size()>= maxConnections))
	{
	    // Callers block until checkIn or removeDeadObjects clears waitingForObject and calls
	    // notifyAll. That wakes every waiter, so the flag is set again afterwards while others
	    // still wait; this keeps the rest blocked.
	    waitingForObject = true;
	    numWaitingObjects++;
	    
	    while(waitingForObject == true)
	    {
		wait();
	    }
	}
	
	//  we will want to notify the other threads to wake up so they can
	//  enter the synchronized checkIn() method
	if(numWaitingObjects > 0)
	    waitingForObject = true;
		
	//  check again to see if we are shutting down and now return null
	if(shuttingDown == true)
	    return null;
	
	long now = System.currentTimeMillis();
	Object outObject = null;
	
	//  if unlocked objects exist
	if (unlocked.size()>0)
	{
	    //  get all the unlocked objects	    
	    Enumeration e = unlocked.keys();
	    while (e.hasMoreElements())
	    {
		// Idle objects that fail validation are removed and expired, and the scan moves on to the
		// next one.
		outObject = e.nextElement();
		//  validate to see if the object is available
		if(validate(outObject))
		{
		    //  fine
		    unlocked.remove(outObject);
		    // This checkout time is what removeDeadObjects compares against
		    // forceRecoverTimeMilliseconds.
		    locked.put(outObject, now);
		    poolStatus();
		    return outObject;
		}
		//  object is was marked available, but isn't actually available anymore		
		else
		{
		    unlocked.remove(outObject);
		    expire(outObject);
		    outObject = null;
		}
	    }
	}
	
	//  either no unlocked objects, or no unlocked objects valid
	//  create an object
	outObject = create();
	// Reached when no idle object validated. An exception from create() propagates and leaves both
	// tables unchanged.
	locked.put(outObject, now);
	poolStatus();
	return outObject;
    }
    
    
    //  return an object
    synchronized void checkIn(Object o)
    {
	//  don't deal with null
	if(o == null)
	    return;
	
	//  if it is not in the locked hashtable (perhaps killed due to expiration) return
	if((locked == null)||(!(locked.containsKey(o))))
	    return;
	
	// Objects already force-recovered by removeDeadObjects are no longer in locked, so their late
	// return is ignored above.
	locked.remove(o);
	
	//  add to unlocked hashtable
	try
	{
	    ((STEPayrollCalculator) o).clearPayrollCalculations();
	    // Pooled objects are cast to STEPayrollCalculator. If clearing fails, the object is
	    // expired instead of being made idle.
	    unlocked.put(o, System.currentTimeMillis());
	}
	catch (STEException se)
	{
	    expire(o);
	}

	//  if we are actually using a connection pool and are waiting on objects,
	//  notify the waiting threads
	if((maxConnections != 0)&&(waitingForObject == true))
	{
	    // One return releases one waiter's count but wakes all of them; the rest go back to
	    // waiting.
	    waitingForObject = false;
	    numWaitingObjects--;
	    notifyAll();
	}
	
	poolStatus();
    }
    
    //  gracefully disposes of our objects
    protected void dispose()
    {
	// Set first so the sweeps below expire every object regardless of age, and checkOutInstance
	// returns null from now on.
	shuttingDown = true;
	
	//  interrupt the remove stale objects thread
	if(staleObjs != null)
	    staleObjs.interrupt();
	
	//  interrupt the remove dead objects thread if we have one
	if(deadObjs != null)
	    deadObjs.interrupt();
	
	//  clean up resources, expire both unlocked and locked objects
	removeStaleObjects();
	removeDeadObjects();
	
	//  set our hashtables to null
	unlocked = null;
	locked = null;
    }
    
    
    /**
     * Expires idle objects unused longer than the recycle time. For example, with a limit of 60000
     * ms, an object idle since 61000 ms ago is expired.
     */
    synchronized void removeStaleObjects()
    {
	long now = System.currentTimeMillis();
	Object removeObject = null;
	Long lockAddTime = null;
	
	//  iterate thru unlocked hashtable 
	Enumeration e = unlocked.keys();
	while (e.hasMoreElements())
	{
	    removeObject = e.nextElement();
	    lockAddTime = (Long)unlocked.get(removeObject);
	    
	    //  get the time the object has been sitting unused or if the thread is shutting down
	    if((shuttingDown == true)||((now - lockAddTime.longValue()) > recycleTimeMilliseconds))
	    {
		unlocked.remove(removeObject);
		expire(removeObject);
		removeObject = null;
		poolStatus();
	    }
	}
    }

    /**
     * Force-recovers objects checked out longer than the recover time, expiring them even though a
     * caller still holds them.
     */
    synchronized void removeDeadObjects()
    {
	long now = System.currentTimeMillis();
	Object removeObject = null;
	Long lockAddTime = null;
	int numReturned = 0;
	
	//  iterate thru locked hashtable
	Enumeration e = locked.keys();
	while (e.hasMoreElements())
	{
	    removeObject = e.nextElement();
	    lockAddTime = (Long)locked.get(removeObject);
	    
	    //  get the time the object has been out and or if the thread is shutting down
	    if((shuttingDown == true)||((now - lockAddTime.longValue()) > forceRecoverTimeMilliseconds))
	    {
		locked.remove(removeObject);
		expire(removeObject);
		removeObject = null;
		numReturned++;
	    }
	}
	
	//  if maxObjects specified and we have threads waiting
	if((maxConnections != 0)&&(waitingForObject == true)&&(numReturned > 0))
	{
	    waitingForObject = false;
	    // Each recovered object frees one waiter; the count is clamped so it never goes negative.
	    numWaitingObjects -= numReturned;
	    if(numWaitingObjects < 0)
		numWaitingObjects = 0;
	    
	    notifyAll();
	    poolStatus();
	}
    }
    
    /**
     * Called after every pool change; empty here so subclasses can override it.
     */
    public void poolStatus()
    {
    }
}
