// Stand-in for Symantec's itools Firework, which no registry serves: a plain canvas in place of the firework animation.
package symantec.itools.multimedia;

public class Firework extends java.awt.Canvas
	{
	public Firework() { setBackground(java.awt.Color.black); }
	}
