package Sav.Z;

/** Prints a session's faults to the console, one line each. */
public class ConsolePrinter
	{
	public void print(String message) { System.out.println(message); }
	}
