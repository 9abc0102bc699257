package Vallavex;

/**Starts the program on the event-dispatching thread: creates and shows the window*/
class Vallavex2Closure38 implements Runnable{
	public void run(){
		Vallavex_2.createAndShowGUI(false);
	}
}
