/*
 * Connects the public fields of a water-surface simulation model to named view variables and
 * builds a Swing window whose drawing panel shows a polygon, a moving grid, segments, wheels and a
 * text message. The constructor resets the model, creates every control on the Swing event thread,
 * and then registers one listener per variable name. When a control changes a variable,
 * read(String) copies that one value into the model field and clears the variable's block.
 * propagateValues pushes model fields back to the controls, skipping any variable that
 * blockVariable has marked. reset restores the fixed look of every element, lifts all blocks, and
 * then hands over to the superclass reset.
 */
package users.br.ahmed.watersurface_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Acts both as the control container, by extending EjsControl, and as the simulation's View. Each
 * model variable is therefore handled in six places: a flag field, an addListener call, a branch
 * in read(String), a line in propagateValues, a line in blockVariable, and the chained assignment
 * in reset.
 */
class watersurfaceView extends EjsControl implements View {

  /**
   * Kept so that propagateValues can ask whether the simulation is playing or paused.
   */
  private watersurfaceSimulation _simulation;
  /**
   * The model whose public fields are read and written directly by name; it is obtained from the
   * simulation in the constructor.
   */
  private watersurface _model;
  /**
   * Holds the main frame from createControl, typed only as Component because it is cast that way
   * there.
   */
  public Component Frame;
  public JPanel Panel;
  public JPanel Panel1;
  public JButton reset;
  /**
   * Declared as JButton although it is built from ControlTwoStateButton; the cast in createControl
   * relies on that control's object being a JButton.
   */
  public JButton twoStateButton;
  /**
   * Slider bound to the model variable ai; its bounds come from model methods.
   */
  public JSliderDouble Sliderai;
  /**
   * Drawing surface that is the parent of every 2D element created after it.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle base;
  public ElementShape shapemask;
  public InteractivePoligon water;
  public InteractivePoligon grid;
  public ElementSegment segment;
  public ElementShape shapecircle;
  public ElementText textmsg;
  public ElementSegment segment2;
  public ElementShape shapecircle2;
  public ElementShape shapewheel;
  public ElementShape shapewheel2;
  /**
   * One flag per model variable. While a flag is true, propagateValues may overwrite the control's
   * value with the model's. blockVariable sets it false, and read(String) for the same name or
   * reset sets it back to true.
   */
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __size_canBeChanged__ = true, __label_canBeChanged__ = true, __stroke_canBeChanged__ = true, __zero_canBeChanged__ = true, __ng_canBeChanged__ = true, __ng2_canBeChanged__ = true, __ng4_canBeChanged__ = true, __GX_canBeChanged__ = true, __GY_canBeChanged__ = true, __bgmove_canBeChanged__ = true, __gvx_canBeChanged__ = true, __gvy_canBeChanged__ = true, __gx_canBeChanged__ = true, __gy_canBeChanged__ = true, __cta_canBeChanged__ = true, __omega_canBeChanged__ = true, __PX_canBeChanged__ = true, __PY_canBeChanged__ = true, __a_canBeChanged__ = true, __g_canBeChanged__ = true, __b_canBeChanged__ = true, __c_canBeChanged__ = true, __ai_canBeChanged__ = true, __L_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __R_canBeChanged__ = true, __msg_canBeChanged__ = true, __cta2_canBeChanged__ = true, __cta3_canBeChanged__ = true, __omega3_canBeChanged__ = true, __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true, __l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true;

  /**
   * The order of steps matters: the model is reset before any control reads it, the controls exist
   * before the second update fills them, and the listeners are added last so that building the
   * view does not fire apply for every variable.
   */
  public watersurfaceView(watersurfaceSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (watersurface) _simulation.getModel();
    // Gives the model a back-reference so its own code can reach this view.
    _model._view = this;
    // Registers the simulation and model under these names so that action strings such as
    // "_model._method_for_reset_action()" can be resolved.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Puts the model fields into their starting state before the first update() copies them into
    // the view variables.
    _model._resetModel();
    initialize();
    // Simulation updates stay switched off during construction and are switched back on after the
    // last update() below.
    setUpdateSimulation(false);
    // Add the codebase given by the jnlp.codebase property, if any
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } 
    catch(Exception exc){}
    update(); // Update all controls (i.e. variables from the Model into the View)
    // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
    // createControl has finished, so the menu entries and the second update below see the finished
    // controls.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() { createControl(); }  
        });
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    addElementsMenuEntries();
    // The first update ran before any controls existed; this one fills the controls that have just
    // been built.
    update(); // Update all controls (i.e. variables from the Model into the View)
    setUpdateSimulation(true);
    // Each listener runs apply with the variable's own name. A variable left out here never
    // reaches read(String), so UI changes to it would not reach the model.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("zero","apply(\"zero\")");
    addListener("ng","apply(\"ng\")");
    addListener("ng2","apply(\"ng2\")");
    addListener("ng4","apply(\"ng4\")");
    addListener("GX","apply(\"GX\")");
    addListener("GY","apply(\"GY\")");
    addListener("bgmove","apply(\"bgmove\")");
    addListener("gvx","apply(\"gvx\")");
    addListener("gvy","apply(\"gvy\")");
    addListener("gx","apply(\"gx\")");
    addListener("gy","apply(\"gy\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("PX","apply(\"PX\")");
    addListener("PY","apply(\"PY\")");
    addListener("a","apply(\"a\")");
    addListener("g","apply(\"g\")");
    addListener("b","apply(\"b\")");
    addListener("c","apply(\"c\")");
    addListener("ai","apply(\"ai\")");
    addListener("L","apply(\"L\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("R","apply(\"R\")");
    addListener("msg","apply(\"msg\")");
    addListener("cta2","apply(\"cta2\")");
    addListener("cta3","apply(\"cta3\")");
    addListener("omega3","apply(\"omega3\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
  }

  /**
   * Kept empty so that no bulk copy from the view into the model can happen; values enter the
   * model only through read(String).
   */
  public void read() {}; // Empty function to make sure that no automatic copy is done
  /**
   * Copies the single named variable from the view into the matching model field and clears its
   * block. The names are all different, so at most one branch runs. An unknown name changes
   * nothing.
   */
  public void read(String _vname) {
    if("range".equals(_vname)) {
      // Setting the flag back to true after the copy lets propagateValues overwrite this variable
      // again.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_vname)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_vname)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("label".equals(_vname)) {
      // label, msg and the l_ variables are text, so they are read with getString rather than
      // getDouble.
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if("stroke".equals(_vname)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("zero".equals(_vname)) {
      _model.zero = getDouble("zero");
      __zero_canBeChanged__ = true;
    }
    if("ng".equals(_vname)) {
      // ng, ng2 and ng4 are whole numbers and are read with getInt.
      _model.ng = getInt("ng");
      __ng_canBeChanged__ = true;
    }
    if("ng2".equals(_vname)) {
      _model.ng2 = getInt("ng2");
      __ng2_canBeChanged__ = true;
    }
    if("ng4".equals(_vname)) {
      _model.ng4 = getInt("ng4");
      __ng4_canBeChanged__ = true;
    }
    if("GX".equals(_vname)) {
      // The view's array is copied element by element into the model's existing array instead of
      // being assigned, so the model keeps its own array object. Only the shorter length is
      // copied: a 10-element view array into an 8-element GX fills indices 0 to 7, and a 5-element
      // one fills 0 to 4 and leaves 5 to 7 unchanged.
      double[]Array = (double[]) getValue("GX").getObject(); // Use the reference directly
      int size = Array.length; // Original length of the array
      if (size>_model.GX.length) size = _model.GX.length; // shorter array
      for (int i=0;i<size;i++) _model.GX[i] = Array[i]; // Copy elements
      __GX_canBeChanged__ = true;
    }
    if("GY".equals(_vname)) {
      // Same bounded copy as GX, into GY.
      double[]Array = (double[]) getValue("GY").getObject(); // Use the reference directly
      int size = Array.length; // Original length of the array
      if (size>_model.GY.length) size = _model.GY.length; // shorter array
      for (int i=0;i<size;i++) _model.GY[i] = Array[i]; // Copy elements
      __GY_canBeChanged__ = true;
    }
    if("bgmove".equals(_vname)) {
      // bgmove is the only boolean variable. It also drives whether the grid polygon is visible.
      _model.bgmove = getBoolean("bgmove");
      __bgmove_canBeChanged__ = true;
    }
    if("gvx".equals(_vname)) {
      _model.gvx = getDouble("gvx");
      __gvx_canBeChanged__ = true;
    }
    if("gvy".equals(_vname)) {
      _model.gvy = getDouble("gvy");
      __gvy_canBeChanged__ = true;
    }
    if("gx".equals(_vname)) {
      _model.gx = getDouble("gx");
      __gx_canBeChanged__ = true;
    }
    if("gy".equals(_vname)) {
      _model.gy = getDouble("gy");
      __gy_canBeChanged__ = true;
    }
    if("cta".equals(_vname)) {
      _model.cta = getDouble("cta");
      __cta_canBeChanged__ = true;
    }
    if("omega".equals(_vname)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if("PX".equals(_vname)) {
      // PX and PY follow the same bounded copy. They feed the water polygon, which is created with
      // at most 4 points.
      double[]Array = (double[]) getValue("PX").getObject(); // Use the reference directly
      int size = Array.length; // Original length of the array
      if (size>_model.PX.length) size = _model.PX.length; // shorter array
      for (int i=0;i<size;i++) _model.PX[i] = Array[i]; // Copy elements
      __PX_canBeChanged__ = true;
    }
    if("PY".equals(_vname)) {
      double[]Array = (double[]) getValue("PY").getObject(); // Use the reference directly
      int size = Array.length; // Original length of the array
      if (size>_model.PY.length) size = _model.PY.length; // shorter array
      for (int i=0;i<size;i++) _model.PY[i] = Array[i]; // Copy elements
      __PY_canBeChanged__ = true;
    }
    if("a".equals(_vname)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
    if("g".equals(_vname)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("b".equals(_vname)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if("c".equals(_vname)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if("ai".equals(_vname)) {
      // ai is the variable the slider is bound to, so dragging the slider arrives here.
      _model.ai = getDouble("ai");
      __ai_canBeChanged__ = true;
    }
    if("L".equals(_vname)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if("x".equals(_vname)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_vname)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("R".equals(_vname)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if("msg".equals(_vname)) {
      // msg supplies the text shown by the textmsg element through %msg%.
      _model.msg = getString("msg");
      __msg_canBeChanged__ = true;
    }
    if("cta2".equals(_vname)) {
      _model.cta2 = getDouble("cta2");
      __cta2_canBeChanged__ = true;
    }
    if("cta3".equals(_vname)) {
      _model.cta3 = getDouble("cta3");
      __cta3_canBeChanged__ = true;
    }
    if("omega3".equals(_vname)) {
      _model.omega3 = getDouble("omega3");
      __omega3_canBeChanged__ = true;
    }
    if("l_play".equals(_vname)) {
      // l_reset is shown on the reset button through %l_reset%. The other l_ labels are only
      // carried between the view and the model here.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if("l_pause".equals(_vname)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if("l_reset".equals(_vname)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if("l_init".equals(_vname)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
  }

  /**
   * Writes model state into the view variables so that bound controls and elements can redraw.
   * Blocked variables are skipped, which keeps a value the user is editing from being overwritten
   * before read(String) stores it.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused are set on every call with no flag check. _isPaused drives the
    // two-state button and whether the reset button is enabled.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    // Strings and numbers are pushed the same way; only the flag decides whether the push happens.
    if(__label_canBeChanged__) setValue("label",_model.label);
    if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if(__zero_canBeChanged__) setValue("zero",_model.zero);
    if(__ng_canBeChanged__) setValue("ng",_model.ng);
    if(__ng2_canBeChanged__) setValue("ng2",_model.ng2);
    if(__ng4_canBeChanged__) setValue("ng4",_model.ng4);
    // The model's array itself is passed here, not a copy made by this class.
    if(__GX_canBeChanged__) setValue("GX",_model.GX);
    if(__GY_canBeChanged__) setValue("GY",_model.GY);
    if(__bgmove_canBeChanged__) setValue("bgmove",_model.bgmove);
    if(__gvx_canBeChanged__) setValue("gvx",_model.gvx);
    if(__gvy_canBeChanged__) setValue("gvy",_model.gvy);
    if(__gx_canBeChanged__) setValue("gx",_model.gx);
    if(__gy_canBeChanged__) setValue("gy",_model.gy);
    if(__cta_canBeChanged__) setValue("cta",_model.cta);
    if(__omega_canBeChanged__) setValue("omega",_model.omega);
    if(__PX_canBeChanged__) setValue("PX",_model.PX);
    if(__PY_canBeChanged__) setValue("PY",_model.PY);
    if(__a_canBeChanged__) setValue("a",_model.a);
    if(__g_canBeChanged__) setValue("g",_model.g);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__ai_canBeChanged__) setValue("ai",_model.ai);
    if(__L_canBeChanged__) setValue("L",_model.L);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__R_canBeChanged__) setValue("R",_model.R);
    if(__msg_canBeChanged__) setValue("msg",_model.msg);
    if(__cta2_canBeChanged__) setValue("cta2",_model.cta2);
    if(__cta3_canBeChanged__) setValue("cta3",_model.cta3);
    if(__omega3_canBeChanged__) setValue("omega3",_model.omega3);
    if(__l_play_canBeChanged__) setValue("l_play",_model.l_play);
    if(__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
    if(__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
    if(__l_init_canBeChanged__) setValue("l_init",_model.l_init);
  }

  /**
   * Blocks the named variable so later propagateValues calls leave its control alone. An unknown
   * name has no effect. The block stays until read(String) for that name or reset runs.
   */
  public void blockVariable(String _name) {
    if("range".equals(_name)) __range_canBeChanged__ = false;
    if("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("dt".equals(_name)) __dt_canBeChanged__ = false;
    if("size".equals(_name)) __size_canBeChanged__ = false;
    if("label".equals(_name)) __label_canBeChanged__ = false;
    if("stroke".equals(_name)) __stroke_canBeChanged__ = false;
    if("zero".equals(_name)) __zero_canBeChanged__ = false;
    if("ng".equals(_name)) __ng_canBeChanged__ = false;
    if("ng2".equals(_name)) __ng2_canBeChanged__ = false;
    if("ng4".equals(_name)) __ng4_canBeChanged__ = false;
    if("GX".equals(_name)) __GX_canBeChanged__ = false;
    if("GY".equals(_name)) __GY_canBeChanged__ = false;
    if("bgmove".equals(_name)) __bgmove_canBeChanged__ = false;
    if("gvx".equals(_name)) __gvx_canBeChanged__ = false;
    if("gvy".equals(_name)) __gvy_canBeChanged__ = false;
    if("gx".equals(_name)) __gx_canBeChanged__ = false;
    if("gy".equals(_name)) __gy_canBeChanged__ = false;
    if("cta".equals(_name)) __cta_canBeChanged__ = false;
    if("omega".equals(_name)) __omega_canBeChanged__ = false;
    if("PX".equals(_name)) __PX_canBeChanged__ = false;
    if("PY".equals(_name)) __PY_canBeChanged__ = false;
    if("a".equals(_name)) __a_canBeChanged__ = false;
    if("g".equals(_name)) __g_canBeChanged__ = false;
    if("b".equals(_name)) __b_canBeChanged__ = false;
    if("c".equals(_name)) __c_canBeChanged__ = false;
    if("ai".equals(_name)) __ai_canBeChanged__ = false;
    if("L".equals(_name)) __L_canBeChanged__ = false;
    if("x".equals(_name)) __x_canBeChanged__ = false;
    if("y".equals(_name)) __y_canBeChanged__ = false;
    if("R".equals(_name)) __R_canBeChanged__ = false;
    if("msg".equals(_name)) __msg_canBeChanged__ = false;
    if("cta2".equals(_name)) __cta2_canBeChanged__ = false;
    if("cta3".equals(_name)) __cta3_canBeChanged__ = false;
    if("omega3".equals(_name)) __omega3_canBeChanged__ = false;
    if("l_play".equals(_name)) __l_play_canBeChanged__ = false;
    if("l_pause".equals(_name)) __l_pause_canBeChanged__ = false;
    if("l_reset".equals(_name)) __l_reset_canBeChanged__ = false;
    if("l_init".equals(_name)) __l_init_canBeChanged__ = false;
  }

  /**
   * Builds every element and names its parent by a name given earlier: the frame, then the south
   * panel, then the button row, then the drawing panel and its drawables. A plain word in a
   * property, such as "xmin", binds it to that variable, and text inside % signs calls a model
   * method for the value.
   */
  private void createControl() {
    // Adds an extra frame that is never visible, 100 by 100, under its own name. No other element
    // names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout. Closing it runs the model's _onExit. The title and size
    // pass through translateString, which falls back to the given defaults.
    Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","243,252").setProperty("size",_simulation.translateString("View.Frame.size","\"381,490\"")).getObject();
    // Bottom strip that holds the button and slider row.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","border:0,0").setProperty("background","DARKGRAY").getObject();
    // Lays out the reset button, the two-state button and the slider side by side.
    Panel1 = (JPanel) addElement(new ControlPanel(),"Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("layout","HBOX").setProperty("foreground","WHITE").getObject();
    // Enabled only while _isPaused is true. Its caption comes from the model's l_reset through
    // %l_reset%, and a click runs the model's reset action method.
    reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").setProperty("size",_simulation.translateString("View.reset.size","\"80,,35\"")).setProperty("foreground","WHITE").getObject();
    // Bound to _isPaused. The on state shows "Iniciar" and runs actionOn, and the off state shows
    // "Pausa" and runs actionOff; both texts pass through translateString.
    twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","_isPaused").setProperty("size",_simulation.translateString("View.twoStateButton.size","\"80,35\"")).setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Iniciar\"")).setProperty("actionOn","_model._method_for_twoStateButton_actionOn()").setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pausa\"")).setProperty("actionOff","_model._method_for_twoStateButton_actionOff()").getObject();
    // Writes into ai. The minimum and maximum are taken from model methods, and separate model
    // methods run on press, on drag and on release. It starts at 0.0 with 11 ticks.
    Sliderai = (JSliderDouble) addElement(new ControlSlider(),"Sliderai").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","ai").setProperty("value","0.0").setProperty("minimum","%_model._method_for_Sliderai_minimum()%").setProperty("maximum","%_model._method_for_Sliderai_maximum()%").setProperty("format",_simulation.translateString("View.Sliderai.format","a=0.0")).setProperty("ticks","11").setProperty("closest","true").setProperty("pressaction","_model._method_for_Sliderai_pressaction()").setProperty("dragaction","_model._method_for_Sliderai_dragaction()").setProperty("action","_model._method_for_Sliderai_action()").setProperty("foreground","192,255,0").getObject();
    // Autoscaling is off on both axes. The x range comes from xmin and xmax and the y range from
    // model methods, and square keeps equal scaling on both axes.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%").setProperty("square","true").setProperty("background","200,220,208").getObject();
    // A disabled rectangle centred at (zero, zero) with a side of range on both axes, drawn with
    // stroke.
    base = (InteractiveParticle) addElement(new ControlParticle(),"base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","range").setProperty("sizey","range").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("secondaryColor","DARKGRAY").setProperty("color","null").setProperty("stroke","stroke").getObject();
    // A rectangle anchored by its south edge at (0, ymax) with height size and a width from a
    // model method. It is created hidden and reset keeps it hidden.
    shapemask = (ElementShape) addElement(new ControlShape2D(),"shapemask").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymax").setProperty("sizeX","%_model._method_for_shapemask_sizeX()%").setProperty("sizeY","size").setProperty("visible","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208").getObject();
    // The water outline is a polygon through PX and PY with at most 4 points.
    water = (InteractivePoligon) addElement(new ControlPoligon(),"water").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","PX").setProperty("y","PY").setProperty("color","lightGray").setProperty("stroke","stroke").getObject();
    // An open polygon through GX and GY with up to ng4 points, shifted by (gx, gy), and shown only
    // while bgmove is true. Both kinds of interaction are turned off.
    grid = (InteractivePoligon) addElement(new ControlPoligon(),"grid").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","ng4").setProperty("x","GX").setProperty("y","GY").setProperty("positionx","gx").setProperty("positiony","gy").setProperty("visible","bgmove").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","128,0,0").getObject();
    // Drawn from (0, ymin) with the extent (x, y), so its end point is (x, ymin + y).
    segment = (ElementSegment) addElement(new ControlSegment2D(),"segment").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymin").setProperty("sizeX","x").setProperty("sizeY","y").setProperty("lineColor","255,128,0").setProperty("lineWidth","1.5").getObject();
    // A wheel centred horizontally at x and rotated by the transformation cta. Its y position and
    // size come from model methods.
    shapecircle = (ElementShape) addElement(new ControlShape2D(),"shapecircle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","%_model._method_for_shapecircle_y()%").setProperty("sizeX","%_model._method_for_shapecircle_sizeX()%").setProperty("sizeY","%_model._method_for_shapecircle_sizeY()%").setProperty("transformation","cta").setProperty("style","WHEEL").setProperty("lineColor","128,128,128,128").setProperty("fillColor","200,220,208").getObject();
    // Placed at the top-left corner of the plot, (xmin, ymax), with its north-west corner at that
    // point. It shows msg in a 15-point bold font, with the size given in pixels.
    textmsg = (ElementText) addElement(new ControlText2D(),"textmsg").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmin").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textmsg.text","%msg%")).setProperty("font","Dialog,BOLD,15").setProperty("elementposition","NORTH_WEST").setProperty("lineColor","128,0,192").setProperty("fillColor","128,0,192").setProperty("lineWidth","3").getObject();
    // Starts at (0, ymax), and its extent comes from two model methods.
    segment2 = (ElementSegment) addElement(new ControlSegment2D(),"segment2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymax").setProperty("sizeX","%_model._method_for_segment2_sizeX()%").setProperty("sizeY","%_model._method_for_segment2_sizeY()%").setProperty("lineColor","255,128,0").setProperty("lineWidth","1.5").getObject();
    // Every placement value, including the transformation, comes from model methods.
    shapecircle2 = (ElementShape) addElement(new ControlShape2D(),"shapecircle2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_shapecircle2_x()%").setProperty("y","%_model._method_for_shapecircle2_y()%").setProperty("sizeX","%_model._method_for_shapecircle2_sizeX()%").setProperty("sizeY","%_model._method_for_shapecircle2_sizeY()%").setProperty("transformation","%_model._method_for_shapecircle2_transformation()%").setProperty("style","WHEEL").setProperty("lineColor","BLACK").setProperty("fillColor","128,128,128,192").getObject();
    // This wheel and the next sit at height ymin and share the rotation cta2. Only their x
    // positions and sizes come from separate model methods.
    shapewheel = (ElementShape) addElement(new ControlShape2D(),"shapewheel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_shapewheel_x()%").setProperty("y","ymin").setProperty("sizeX","%_model._method_for_shapewheel_sizeX()%").setProperty("sizeY","%_model._method_for_shapewheel_sizeY()%").setProperty("transformation","cta2").setProperty("style","WHEEL").setProperty("fillColor","192,128,0,192").getObject();
    shapewheel2 = (ElementShape) addElement(new ControlShape2D(),"shapewheel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_shapewheel2_x()%").setProperty("y","ymin").setProperty("sizeX","%_model._method_for_shapewheel2_sizeX()%").setProperty("sizeY","%_model._method_for_shapewheel2_sizeY()%").setProperty("transformation","cta2").setProperty("style","WHEEL").setProperty("fillColor","192,128,0,192").getObject();
  }
  /**
   * Re-applies only the fixed, literal properties of each element. Bound properties such as the
   * water's PX and PY are left to the variable updates. It then lifts every block before the
   * superclass reset runs.
   */
  public void reset() {
    // The title is translated again, so the current translation is used after a reset.
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    getElement("Panel").setProperty("background","DARKGRAY");
    getElement("Panel1").setProperty("foreground","WHITE");
    getElement("reset").setProperty("size",_simulation.translateString("View.reset.size","\"80,,35\"")).setProperty("foreground","WHITE");
    getElement("twoStateButton").setProperty("size",_simulation.translateString("View.twoStateButton.size","\"80,35\"")).setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Iniciar\"")).setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pausa\""));
    // Puts the slider display back at 0.0. The bound variable ai itself is set through the model.
    getElement("Sliderai").setProperty("value","0.0").setProperty("format",_simulation.translateString("View.Sliderai.format","a=0.0")).setProperty("ticks","11").setProperty("closest","true").setProperty("foreground","192,255,0");
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","200,220,208");
    getElement("base").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("secondaryColor","DARKGRAY").setProperty("color","null");
    // Keeps the mask hidden after every reset.
    getElement("shapemask").setProperty("x","0").setProperty("visible","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("lineColor","200,220,208").setProperty("fillColor","200,220,208");
    getElement("water").setProperty("maxpoints","4").setProperty("color","lightGray");
    getElement("grid").setProperty("enabled","false").setProperty("enabledSecondary","false").setProperty("closed","false").setProperty("secondaryColor","128,0,0");
    getElement("segment").setProperty("x","0").setProperty("lineColor","255,128,0").setProperty("lineWidth","1.5");
    getElement("shapecircle").setProperty("style","WHEEL").setProperty("lineColor","128,128,128,128").setProperty("fillColor","200,220,208");
    getElement("textmsg").setProperty("pixelSize","true").setProperty("font","Dialog,BOLD,15").setProperty("elementposition","NORTH_WEST").setProperty("lineColor","128,0,192").setProperty("fillColor","128,0,192").setProperty("lineWidth","3");
    getElement("segment2").setProperty("x","0").setProperty("lineColor","255,128,0").setProperty("lineWidth","1.5");
    getElement("shapecircle2").setProperty("style","WHEEL").setProperty("lineColor","BLACK").setProperty("fillColor","128,128,128,192");
    getElement("shapewheel").setProperty("style","WHEEL").setProperty("fillColor","192,128,0,192");
    getElement("shapewheel2").setProperty("style","WHEEL").setProperty("fillColor","192,128,0,192");
    // Re-enables every variable at once, so the next propagateValues writes the whole model into
    // the view, including values blocked before the reset.
    __range_canBeChanged__ = __xmin_canBeChanged__ = __xmax_canBeChanged__ = __ymin_canBeChanged__ = __ymax_canBeChanged__ = __t_canBeChanged__ = __dt_canBeChanged__ = __size_canBeChanged__ = __label_canBeChanged__ = __stroke_canBeChanged__ = __zero_canBeChanged__ = __ng_canBeChanged__ = __ng2_canBeChanged__ = __ng4_canBeChanged__ = __GX_canBeChanged__ = __GY_canBeChanged__ = __bgmove_canBeChanged__ = __gvx_canBeChanged__ = __gvy_canBeChanged__ = __gx_canBeChanged__ = __gy_canBeChanged__ = __cta_canBeChanged__ = __omega_canBeChanged__ = __PX_canBeChanged__ = __PY_canBeChanged__ = __a_canBeChanged__ = __g_canBeChanged__ = __b_canBeChanged__ = __c_canBeChanged__ = __ai_canBeChanged__ = __L_canBeChanged__ = __x_canBeChanged__ = __y_canBeChanged__ = __R_canBeChanged__ = __msg_canBeChanged__ = __cta2_canBeChanged__ = __cta3_canBeChanged__ = __omega3_canBeChanged__ = __l_play_canBeChanged__ = __l_pause_canBeChanged__ = __l_reset_canBeChanged__ = __l_init_canBeChanged__ = true;
    // Runs after the flags are cleared, so any propagation started by the superclass reset already
    // sees every variable unblocked.
    super.reset();
  }
}
