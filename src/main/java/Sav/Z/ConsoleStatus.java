package Sav.Z;

/** Prints each step of a session's run to the console. */
public class ConsoleStatus
	{
	public void step(String step) { System.out.println(step); }
	}
