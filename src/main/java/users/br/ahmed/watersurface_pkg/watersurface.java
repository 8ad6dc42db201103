/*
 * Simulates a tilting water surface in an accelerating frame, together with a grid, wheels and a
 * second pendulum, and supplies the values the view elements read. The constructor creates the
 * simulation, which then drives the model through its lifecycle: _resetModel restores every field,
 * _initializeModel runs the initialization page and prepares the solvers, and each frame calls
 * _stepModel followed by _updateModel. The ODE inner class copies the shared public fields into
 * its state array before each step and writes them back afterwards. The constraints page and the
 * custom methods then derive display values from those fields. Static methods keep a per-locale
 * table of HTML page descriptions.
 */
package users.br.ahmed.watersurface_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class watersurface extends Model { 

	//------------------------------------------------------
	// Variables
	//------------------------------------------------------

	public watersurfaceSimulation _simulation = null;
	public watersurfaceView _view = null;
	public watersurface _model = this;
	/**
	 * Maps a locale key to the page descriptions registered for it; _addHtmlPageInfo fills it and
	 * _getHtmlPageClassInfo reads it.
	 */
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

	static {
	  // Runs once when the class loads, so the translator and the page map exist before any static
	  // method uses them.
	  ToolForData.setTool(new ToolForDataFull()); // adds Ejs tools
	  /** The translator utility */
	  __translatorUtil =  
	    	new TranslatorResourceUtil("users.br.ahmed.watersurface_pkg.watersurface");
		__htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	}

	/**
	 * Creates the set for a locale on first use. A language that LocaleItem does not recognise
	 * adds no entry, but its locale still gets an empty set.
	 */
	public static void _addHtmlPageInfo(final String locale, final String language, final String title, final String url)  {
	  Set<HtmlPageInfo> set = __htmlPagesMap.get(locale);
	  if (set == null)  {
	    set = new HashSet<HtmlPageInfo>();
	    __htmlPagesMap.put(locale, set);
	  }
	   final LocaleItem item = LocaleItem.getLocaleItem(language);
	   if (item != null)
	     set.add(new HtmlPageInfo(item, title, url));
	}
	  
	/**
	 * Returns at once on an exact language match. Otherwise it returns the last default-language
	 * entry met while iterating, and null if the locale was never registered.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(final String locale, final LocaleItem item)  {
	  final Set<HtmlPageInfo> set = __htmlPagesMap.get(locale);
	  if (set == null)
	    return null;
	  HtmlPageInfo pageInfo = null;
	  for (HtmlPageInfo _pageInfo : set)  {
	    if (_pageInfo.getLocaleItem().isDefaultItem())
	      pageInfo = _pageInfo;
	    if (_pageInfo.getLocaleItem().equals(item))
	      return _pageInfo;
	  }
	  return pageInfo;
	}

	@Override
	public HtmlPageInfo _getHtmlPageInfo(final String locale, final LocaleItem item) {
	  return _getHtmlPageClassInfo(locale, item);
	}

	public static String _getEjsModel() {
	  return "/users/br/ahmed/watersurface.xml";
	}

	public static String _getModelDirectory() {
	  return "users/br/ahmed/";
	}
	
	/**
	 * Fixed applet size: 381 wide, 513 high.
	 */
	public static Dimension _getEjsAppletDimension() {
	  return new Dimension(381, 513);
	}

	/**
	 * Returns a new empty set on each call.
	 */
	public static Set<String> _getEjsResources() {
	  return new HashSet<String>();
	}

	/**
	 * Common initialization. Invoked from main and getModelPane.
	 * @param args
	 * @return
	 */
	public static boolean _common_initialization(final String args[]) {
		// Only "-_lookAndFeel" consumes the following argument as its value; the decorate flags
		// take effect only when a look and feel is also given.
		String lookAndFeel = null;
		boolean decorate = true;
		if(args!=null) for(int i=0; i<args.length;i++){
			if(args[i].equals("-_lookAndFeel")) lookAndFeel = args[++i];
			else
			if(args[i].equals("-_decorateWindows")) decorate = true;
			else
			if(args[i].equals("-_doNotDecorateWindows")) decorate = false;
		}
		if(lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorate, lookAndFeel);
		// Lets resources named relative to the model directory be found by the resource loader.
		ResourceLoader.addSearchPath(_getModelDirectory());
	 	boolean jarFile= false;
  		try { 
  			// When the osp_ejs property is present, the path is set here and jarFile is set, so
  			// the fallback assignment below is skipped.
  			if (System.getProperty("osp_ejs")!=null) { 
  				Simulation.setPathToLibrary("D:/EJS Backup/EJS_4.3.5/bin/config/"); jarFile=true; 
  			} 
  		}
  		catch (Exception exc) { jarFile=false; }
  		// A missing or non-numeric "screen" property makes parseInt throw, and the default screen
  		// is then left unchanged.
  		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
  		catch (Exception exc) {}
  		if (!jarFile) Simulation.setPathToLibrary("D:/EJS Backup/EJS_4.3.5/bin/config/"); 
		// Always returns true.
		return true; // continue with execution 
	}

  /**
   * The main program
   */
	public static void main(String[] args) {
		if(!_common_initialization(args)){ 
		  if(OSPRuntime.isLauncherMode()) return; else System.exit(-1);
		}
		new watersurface(args);
  }
	
  /**
   * Creates the component that is to be used to run from a Launcher
   * @param args the arguments
   * @param addTo the frame that is to contain this component
   * @return the component 
   */
	public static JComponent getModelPane(String[] args, JFrame addTo) {
		if(!_common_initialization(args)) return null;
		// Builds the model under the name "Frame" inside the launcher's frame and hands back the
		// view component of that name.
		return (JComponent) (new watersurface("Frame", addTo, null,null, args, true)._getView().getComponent("Frame"));
  }
	
  /**
   * Empty constructor
   */
	public watersurface() { 
		// Passes autoStart as false, unlike the other two constructors.
		this(null, null, null, null, null, false); // empty container and view, no arguments
    }
  /**
   * Constructor with arguments but no container nor view
   */
	public watersurface(String[] args) {
		this(null, null, null,null, args, true);
  }
	/**
	 * The specific constructor
	 * @param _name String
	 * @param _frame Frame
	 * @param _appletURL URL
	 * @param _applet LauncherApplet
	 * @param _theArguments String[]
	 * @param autoStart boolean
	 */
	public  watersurface (final String _name, final Frame _frame, final URL _appletURL, 
      		final LauncherApplet _applet, final String[] _theArguments, final boolean autoStart) {
    // The arguments are stored before the simulation is built, and processArguments runs only
    // after the view exists.
    __theArguments  = _theArguments;
    __theApplet = _applet;
    NumberFormat defaultNumberFormat = NumberFormat.getInstance();
    if(defaultNumberFormat instanceof DecimalFormat){
      DecimalFormatSymbols symbols = ((DecimalFormat)defaultNumberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)defaultNumberFormat).setDecimalFormatSymbols(symbols);
    }
    _simulation = new watersurfaceSimulation(this, _name, _frame, _appletURL, autoStart);
    _view = (watersurfaceView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }
//-------------------------------------------------------
// Simulation interface
//-------------------------------------------------------
	public String  _getClassEjsModel(){ return _getEjsModel();}
	public Set<String> _getClassEjsResources(){ return _getEjsResources();}
	public String  _getClassModelDirectory(){ return _getModelDirectory();}
	public View    _getView(){ return  _view; }
	public Simulation _getSimulation(){ return _simulation;}
  /**
   * One model step is taken per display refresh.
   */
  public int _getPreferredStepsPerDisplay(){ return  1;  }

  /**
   * Resets the model variables to their initial values and automatic solvers
   */
	public  void _resetModel() {
		// Repeats the field initializers in dependency order: xmin..ymax come from range, ng2 and
		// ng4 from ng, L and R from ymax, and x and y from L and cta. With range 200 this gives
		// ymax 100, L 50, R 10 and ng4 40.
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 200;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		t = 0;
		dt = 0.05;
		size = range/2;
		label =  "Iniciar";
		stroke = 2;
		zero = 0;
		ng = 10;
		ng2 =  ng*2;
		ng4 =  ng*4;
		// GX and GY hold ng4 points: the first ng2 form the vertical grid polyline and the rest
		// form the horizontal one (see gridinit).
		GX = new double[ng4];
		for (int i=0;i<ng4;i++)GX[i] = 0;
		GY = new double[ng4];
		for (int i=0;i<ng4;i++)GY[i] = 0;
		bgmove = true;
		gvx = 0;
		gvy = 0;
		gx = 0;
		gy = 0;
		cta = 0;
		omega = 0;
		// Polygon corners (xmin,0), (xmin,ymin), (xmax,ymin), (xmax,0); _constraints1 later moves
		// the two top corners, PY[0] and PY[3].
		PX = new double[] {  xmin,  xmin,  xmax,  xmax }; 
		PY = new double[] {  zero,  ymin,  ymin,  zero }; 
		a = 0;
		g = 10;
		b = 0.5;
		c = 0;
		ai = 0;
		L = ymax * 0.5;
		x = L*Math.sin(cta);
		y = L*Math.cos(cta);
		R = 0.1*ymax;
		msg = "";
		cta2 = 0;
		cta3 = 0;
		omega3 = 0;
		l_play =  "Iniciar";
		l_pause =  "pause";
		l_reset =  "Reset";
		l_init =  "initialize";
		// The new ODE object registers itself under the same key, replacing the previous one in
		// _privateOdesList.
		_ODEi_evolution1 = new _ODE_evolution1();
	}
  
  /**
   * Initializes the ODE solvers
   */
	public void _initializeSolvers() {
	  for( EJSODE _ode : _privateOdesList.values()) _ode.initializeSolver();
	}

  /** The initialize model.
  	 * Calls the code defined in the InitializationPages, if enabled.
   */
	public  void _initializeModel() {
		// If the initialization page sets __shouldBreak, solver initialization is skipped.
		__shouldBreak = false;
if (_isEnabled_initialization1) {
_initialization1();
}
if (__shouldBreak) return;
		// Solvers are initialized after the page, so they pick up the values it set (for example
		// gx and gy zeroed by gridinit).
		_initializeSolvers();
	}
	
  /**
   * Automatic reset solvers
   */
	public void _automaticResetSolvers() { _ODEi_evolution1.automaticResetSolver();  }
  
  /**
   * Reset solvers and inform EJS solver objects
   */
	public void _resetSolvers() { _ODEi_evolution1.resetSolver(); }

  /**
   * Step the model.
   * Steps the ODE of the evolution page, if enabled.
   */
	public  void _stepModel() {
		__shouldBreak = false;
		if (_isEnabled_evolution1) {
			// Each step pushes the current fields into the solver, advances by dt and copies the
			// results back into the fields.
			_ODEi_evolution1.step();
		}
	}

  /**
   * Update the model. Verify constraints 
   */
	public  void _updateModel() { 
		__shouldBreak = false;
if (_isEnabled_constraints1) {
_constraints1();
}
if (__shouldBreak) return;
	}

	/**
	 * Frees the memory by null-ing instantiated objects
	 */
	public  void _freeMemory() {
		// Null all objects to free the memory
		GX = null;
		GY = null;
		PX = null;
		PY = null;
		_ODEi_evolution1 = null;
		// Only requests a collection; the runtime decides when it happens.
		System.gc(); // invites the immediate recycling of objects
	}

	//------------------------------------------------------
	// ODEs
	//------------------------------------------------------
	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

	/**
	 * An unknown Id gives null from the table; a null Id throws inside get and is caught, also
	 * giving null.
	 */
	public EJSODE _getODE(String Id) {
		try { return _privateOdesList.get(Id); }
		catch(Exception exc) { return null; }
	}

	/**
	 * An unknown Id leads to a NullPointerException, which is caught and turned into null.
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String Id) {
		try { return _privateOdesList.get(Id).getEventSolver(); }
		catch(Exception exc) { return null; }
	}
		
	public void _setSolverClass(String Id,Class<?> solverClass) {
		try { _privateOdesList.get(Id).setSolverClass(solverClass); }
		catch(Exception exc) { System.err.println("There is no ODE with this name " + Id); }
	}

	/**
	 * Returns the full solver class name chosen, or null when the name is null, unknown or the Id
	 * is not registered.
	 */
	public String _setSolverClass(String Id, String solverClassName) {
		if(solverClassName==null) { System.err.println("Null solver class name!");  return null; }
		try { return _privateOdesList.get(Id).setSolverClass(solverClassName); }
		catch(Exception exc) { System.err.println("There is no ODE with this name " + Id); }
		return null;		
	}
		
	//------------------------------------------------------
	// Variables and methods
	//------------------------------------------------------
//
// model variables
//

	// --------------------------------------------------------------------
//
// Declarations
//

	//double 
	public  double range = 200;
	//double 
	public  double xmin = -range/2;
	//double 
	public  double xmax = range/2;
	//double 
	public  double ymin = -range/2;
	//double 
	public  double ymax = range/2;
	//double 
	public  double t = 0;
	//double 
	public  double dt = 0.05;
	//double 
	public  double size = range/2;
	//String 
	public  String label =  "Iniciar";
	//double 
	public  double stroke = 2;
	//double 
	public  double zero = 0;
	//int 
	public  int ng = 10;
	//int 
	public  int ng2 =  ng*2;
	//int 
	public  int ng4 =  ng*4;
	//double[] 
	public  double[] GX;
	//double[] 
	public  double[] GY;
	//boolean 
	public  boolean bgmove = true;
	//double 
	public  double gvx = 0;
	//double 
	public  double gvy = 0;
	//double 
	public  double gx = 0;
	//double 
	public  double gy = 0;
	//double 
	public  double cta = 0;
	//double 
	public  double omega = 0;
	//double[] 
	public  double[] PX;
	//double[] 
	public  double[] PY;
	//double 
	public  double a = 0;
	//double 
	public  double g = 10;
	//double 
	public  double b = 0.5;
	//double 
	public  double c = 0;
	//double 
	public  double ai = 0;
	//double 
	public  double L = ymax * 0.5;
	//double 
	public  double x = L*Math.sin(cta);
	//double 
	public  double y = L*Math.cos(cta);
	//double 
	public  double R = 0.1*ymax;
	//String 
	public  String msg = "";
	//double 
	public  double cta2 = 0;
	//double 
	public  double cta3 = 0;
	//double 
	public  double omega3 = 0;
	//String 
	public  String l_play =  "Iniciar";
	//String 
	public  String l_pause =  "pause";
	//String 
	public  String l_reset =  "Reset";
	//String 
	public  String l_init =  "initialize";

	// --------------------------------------------------------------------
//
// Initialization
//
	private boolean _isEnabled_initialization1 = true;

	// --------------------------------------------------------------------
//
// Evolution
//
	private boolean _isEnabled_evolution1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Integrates eight state variables in a fixed order: gx, gvx, cta, omega, cta2, cta3, omega3,
	 * t. __mustInitialize, __mustReinitialize and __mustUserReinitialize decide how much solver
	 * setup the next step redoes.
	 */
	private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false;
		private boolean __mustReinitialize = true;
		
		/**
		 * Uses RK4 until another solver is chosen, and registers itself under the evolution page
		 * key.
		 */
		_ODE_evolution1() {
			__solverClass = org.opensourcephysics.numerics.rk.RK4.class;
			__instantiateSolver();
			_privateOdesList.put("\u00b7L\u00a4\u00c0\u00a4\u00e8\u00b5{\u00a6\u00a1",this);
		}
		
		public ODEInterpolatorEventSolver getEventSolver(){ return __eventSolver; }

		public void setSolverClass(Class<?> solverClass) {
			__solverClass = solverClass;
			__instantiateSolver();
		}

		/**
		 * Matches substrings of the lower-cased name, and the first test that matches wins. For
		 * example, "Euler-Richardson" contains both "euler" and "rich" and gives
		 * rk.EulerRichardson, "Fehlberg 78" gives Fehlberg78, and "DOPRI853" gives Dopri853. An
		 * unknown name leaves the current solver in place.
		 */
		public String setSolverClass(String solverClassName) {
			String preName = "org.opensourcephysics.numerics.";
			String postName = solverClassName.trim().toLowerCase();
			String fullName = null;
			if(postName.indexOf("euler")>=0) {
				if(postName.indexOf("rich")>=0) fullName = preName+"rk.EulerRichardson";
				else fullName = preName+"rk.Euler";
			}
			else
			if(postName.indexOf("verlet")>=0) fullName = preName+"symplectic.VelocityVerlet";
			else
			if(postName.indexOf("runge")>=0) fullName = preName+"rk.RK4";
			else
			if(postName.indexOf("rk4")>=0) fullName = preName+"rk.RK4";
			else
			if(postName.indexOf("boga")>=0) fullName = preName+"rk.BogackiShampine23";		
			else
			if(postName.indexOf("cash")>=0) fullName = preName+"rk.CashKarp45";
			else
			if(postName.indexOf("fehl")>=0) {
				if(postName.indexOf("7")>=0) fullName = preName+"rk.Fehlberg78";
				else fullName = preName+"rk.Fehlberg8";
			}
			else
			if(postName.indexOf("dorm")>=0 || postName.indexOf("dopri")>=0) {
				if(postName.indexOf("8")>=0) fullName = preName+"rk.Dopri853";
				else fullName = preName+"rk.Dopri5";
			}
			else
			if(postName.indexOf("radau")>=0) fullName = preName+"rk.Radau5";
			else
			if(postName.indexOf("qss")>=0) fullName = preName+"qss.Qss3";
			else {System.err.println("There is no solver with this name "+postName); return null;}
			// If the class cannot be loaded, the stack trace is printed and the current solver
			// stays, but the computed name is still returned.
			try {setSolverClass(Class.forName(fullName));} 
			catch(Exception exc) {exc.printStackTrace();}
			return fullName;
		}
		
		/**
		 * The fresh zeroed array makes __pushState flag a reinitialization for any non-zero field.
		 * The solver is built through its constructor that takes an ODE, and __mustInitialize
		 * makes the next step call initializeSolver.
		 */
		private void __instantiateSolver() {
			__state = new double[8];
			__pushState();
			try {
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
		          }
		          catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__mustInitialize = true;
		}
				
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }
		
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }

		public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

		public boolean isAccelerationIndependentOfVelocity() { return false; }

		public void initializeSolver() {
			__pushState();
			__eventSolver.removeAllEvents();
			// The initial step size is the model's dt, which is 0.05 after reset.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			__mustInitialize= false;
		}

		/**
		 * Copies the model fields into __state in the same order that getRate and __privateStep
		 * use. A field changed from outside the solver, such as gx wrapped by checkgrid or gvx
		 * zeroed by playpause, sets __mustReinitialize so the solver restarts from the new value.
		 */
		private void __pushState() { 
			int i=0;
			if(__state[i]!=gx) __mustReinitialize = true;
			__state[i++] = gx;
			if(__state[i]!=gvx) __mustReinitialize = true;
			__state[i++] = gvx;
			if(__state[i]!=cta) __mustReinitialize = true;
			__state[i++] = cta;
			if(__state[i]!=omega) __mustReinitialize = true;
			__state[i++] = omega;
			if(__state[i]!=cta2) __mustReinitialize = true;
			__state[i++] = cta2;
			if(__state[i]!=cta3) __mustReinitialize = true;
			__state[i++] = cta3;
			if(__state[i]!=omega3) __mustReinitialize = true;
			__state[i++] = omega3;
			if(__state[i]!=t) __mustReinitialize = true;
			__state[i++] = t;
		}
		
		/**
		 * A user reset takes precedence over an automatic one at the next step.
		 */
		public void resetSolver() { __mustUserReinitialize = true; }
		
		public void automaticResetSolver() { __mustReinitialize = true; }
		
		/**
		 * Yes ignores all later errors, Cancel pauses the simulation, and No just continues. In
		 * each of these cases the solver is reinitialized before the next step.
		 */
		private void __errorAction() {
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int result = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
			if(result==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(result==JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
		}

		public double step() { return __privateStep(false); }
		
		public double solverStep() { return __privateStep(true); }
		
		private double __privateStep(boolean solverStep) {
			// A disabled ODE or a zero dt returns 0 without advancing anything.
			if(!__isEnabled || dt==0.0) return 0.0;
			if(__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__pushState();
			// A user reinitialization clears both pending flags, so it also covers any automatic
			// reinitialization requested at the same time.
			if(__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if(__eventSolver.getErrorCode()!=0){
					__errorAction();
				}
			} else if(__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if(__eventSolver.getErrorCode()!=0){
					__errorAction();
				}
			}
			// solverStep advances by the solver's largest allowed step; step advances by the fixed
			// step size set to dt above.
			double timeStep = solverStep ? __eventSolver.maxStep():__eventSolver.step();
			int i=0;
			// The results are copied back in the order __pushState used, so the public fields show
			// the new state.
			gx = __state[i++];
			gvx = __state[i++];
			cta = __state[i++];
			omega = __state[i++];
			cta2 = __state[i++];
			cta3 = __state[i++];
			omega3 = __state[i++];
			t = __state[i++];
			if(__eventSolver.getErrorCode()!=0){
				__errorAction();
			}
			return timeStep;
		}
		
		public double[] getState() { return __state; }

		/**
		 * The local names shadow the fields for the state values, while a, b, c and R are read
		 * from the model. The angle cta relaxes toward c with damping b; for example, cta 0.1, c 0
		 * and omega 0 give omega' = -0.1. cta2 turns at -gvx/R, cta3 has one tenth of the damping,
		 * and t grows at rate 1.
		 */
		public void getRate(double[] state, double[] rate) {
			rate[rate.length-1] = 0;
			int j=0;
			double gx = state[j++];
			double gvx = state[j++];
			double cta = state[j++];
			double omega = state[j++];
			double cta2 = state[j++];
			double cta3 = state[j++];
			double omega3 = state[j++];
			double t = state[j++];

			j=0;
			{
			rate[j++] = gvx;
			rate[j++] = a;
			rate[j++] = omega;
			rate[j++] = -(cta-c)-b*omega;
			rate[j++] = -gvx/R;
			rate[j++] = omega3;
			rate[j++] = -(cta3-c)-0.1*b*omega3;
			rate[j++] = 1;
			}
		}
	}

	// --------------------------------------------------------------------
//
// Constraints
//
	private boolean _isEnabled_constraints1 = true; 

  /**
   * Set channel enabled for checking
   * @param channel String
   * @param enabled boolean
   */
	public void _setPageEnabled(final String channel, final boolean enabled) {
		// Each known page name sets its flag. Changing the evolution page also requests a solver
		// reinitialization, and an unknown name only prints a warning.
		boolean _found = false;
if ("Init Page".equals(channel)) {_found = true; _isEnabled_initialization1 = enabled;}
if ("\u00b7L\u00a4\u00c0\u00a4\u00e8\u00b5{\u00a6\u00a1".equals(channel)) {_found = true; _isEnabled_evolution1 = enabled;
_automaticResetSolvers();
}
if ("Cons Page".equals(channel)) {_found = true; _isEnabled_constraints1 = enabled;}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+channel);
	}
//
// Pages
//

  /**
   * Initialization page
   */
	public void _initialization1() {
{ gridinit(); cta2=0.0; cta3=0.0; omega3 = 0.0; }
}

  /**
   * Constraints page: wraps the grid offset, tilts the water surface and updates the display values
   */
	public void _constraints1() {
		checkgrid();
		// Target angle for the surface: a=5 and g=10 give c = atan(0.5) ≈ 0.4636 rad.
		c = Math.atan(a/g);
		// Tilts the top edge of the water polygon: ymin -100 with cta 0.1 gives PY[0] ≈ -10.03 and
		// PY[3] ≈ 10.03.
		PY[0] = ymin*Math.tan(cta);
		PY[3] = -PY[0];
		x = -L*Math.sin(cta);
		y = L*Math.cos(cta);
		// The acceleration is shown rounded to two decimals by dvalue.
		msg = "a="+dvalue(a);
	}

//
// Custom methods
//

	double gdx, gdy, dv;

	/**
	 * label is compared by reference. It matches whenever label was last assigned from l_play, and
	 * Java interns the identical literals that _resetModel assigns to both fields. Pausing zeroes
	 * gvx, which forces a solver reinitialization on the next step.
	 */
	public void playpause(){
		if (label == l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
			gvx = 0;
		}
	}

  /**
   * Set language to tw
   */
	public void zh_tw(){

  // Replaces the four button labels and shows the play label, then reinitializes the model.
  l_play = "\u00bc\u00bd\u00a9\u00f1";

  l_reset = "\u00ad\u00ab\u00b3]";

  l_pause = "\u00bc\u00c8\u00b0\u00b1";

  l_init = "\u00aa\u00ec\u00a9l\u00a4\u00c6";
  label = l_play;
	  _initialize();
	}

  /**
   * Set language
   * @param lang String
   */
	public void locale(String lang){
		// Only "zh_tw" changes anything; a null lang throws NullPointerException.
		if(lang.equals("zh_tw")){
			zh_tw();
		}
	}  

	/**
	 * Spacing is (xmax-xmin)/(ng-2), so 200/8 = 25. Vertical line k, for k = 0..ng-1, sits at
	 * xmin-gdx+k*gdx, from -125 to 100. The endpoints alternate direction so each half forms one
	 * zigzag polyline. ng must be greater than 2, or the spacing is infinite or negative.
	 */
	public void gridinit(){
		gdx = (xmax-xmin)/(ng-2);
		gdy = (ymax-ymin)/(ng-2);
  	for (int i=0; i<ng2; i+=2){
			GX[i] = GX[i+1] = xmin-gdx+(i/2)*gdx;
			GY[ng2+i] = GY[ng2+i+1] = ymin-gdy+(i/2)*gdy;
			if((i/2)%2 == 0){
                GY[i] = ymin-gdy;
				GY[i+1] = ymax;
				GX[ng2+i] = xmax;
				GX[ng2+i+1] = xmin-gdx;				
			}
			else{
                GY[i] = ymax;
				GY[i+1] = ymin-gdy;
				GX[ng2+i] = xmin-gdx;
				GX[ng2+i+1] = xmax;
			}
    	}
    	// Starts the grid offsets at zero.
    	gx = gy = 0;
	}
	
	public void checkgrid(){
		// Applies one wrap per call toward [0, gdx]: with gdx 25, gx 27 becomes 2. A jump of more
		// than one spacing needs several calls to come back into range.
		if (gx>gdx) gx -= gdx;
		else if (gx<0) gx += gdx;
		if (gy>gdy)	gy -= gdy;
		else if (gy<0)	gy += gdy;
	}
	
	/**
	 * Rounds to two decimals, half away from zero, because the int cast truncates toward zero:
	 * 1.236 gives 124.1, then 124, then 1.24; -1.236 gives -1.24.
	 */
	public double dvalue(double value) {
		if (value > 0) dv = 0.5;
		else if (value <0) dv = -0.5;
		else dv = 0.0;
		return (int) (value*100+dv)/100.0;
	}
	
public void _method_for_reset_action() {
 _reset();
}
public void _method_for_twoStateButton_actionOn() {
 _play(); 
}
public void _method_for_twoStateButton_actionOff() {
 _pause(); 
}
/**
 * The slider range is ±g/2, so ±5 with g = 10.
 */
public double _method_for_Sliderai_minimum() {
  return -g/2.0;
}
public double _method_for_Sliderai_maximum() {
  return g/2.0;
}
/**
 * Pressing the slider applies its value as the acceleration and starts the run if it is paused;
 * releasing it (the action) sets the acceleration back to zero.
 */
public void _method_for_Sliderai_pressaction() {
  a = ai;
 if(_isPaused()) playpause(); 
}
public void _method_for_Sliderai_dragaction() {
  a = ai;	
}
public void _method_for_Sliderai_action() {
 a = 0.0; 		
}
/**
 * The vertical range is padded by R so circles drawn at ymin or ymax stay inside the panel.
 */
public double _method_for_DrawingPanel_minimumY() {
	return ymin-R;
}
public double _method_for_DrawingPanel_maximumY() {
	return ymax+R;
}
public double _method_for_shapemask_sizeX() {
  return xmax-xmin;
}
/**
 * The circle is placed relative to the bottom of the frame, using y from _constraints1.
 */
public double _method_for_shapecircle_y() {
  return ymin+y;
}
public double _method_for_shapecircle_sizeX() {
  return 2*R;
}
public double _method_for_shapecircle_sizeY() {
  return 2*R;
}
/**
 * The second pendulum hangs from the top edge; its bob sits at (-L sin cta3, ymax - L cos cta3).
 */
public double _method_for_segment2_sizeX() {
  return (-L)*Math.sin(cta3);
}
public double _method_for_segment2_sizeY() {
  return (-L)*Math.cos(cta3);
}
public double _method_for_shapecircle2_x() {
  return (-L)*Math.sin(cta3);
}
public double _method_for_shapecircle2_y() {
  return ymax-(L)*Math.cos(cta3);
}
public double _method_for_shapecircle2_sizeX() {
  return 2*R;
}
public double _method_for_shapecircle2_sizeY() {
  return 2*R;
}
public double _method_for_shapecircle2_transformation() {
  return -cta3;
}
/**
 * The two wheels sit at xmin/2 and xmax/2 (±50) with diameter 2R (20).
 */
public double _method_for_shapewheel_x() {
  return xmin/2.0;
}
public double _method_for_shapewheel_sizeX() {
  return 2*R;
}
public double _method_for_shapewheel_sizeY() {
  return 2*R;
}
public double _method_for_shapewheel2_x() {
  return xmax/2.0;
}
public double _method_for_shapewheel2_sizeX() {
  return 2*R;
}
public double _method_for_shapewheel2_sizeY() {
  return 2*R;
}
}
