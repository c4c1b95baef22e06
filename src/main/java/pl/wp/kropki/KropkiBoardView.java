/*
 * Draws a dot game board on a SurfaceView and turns touches into panning, pinch zoom and dot
 * placement. A tap is converted to the nearest grid intersection, the current player's owner is
 * written into the StoredDot grid, and placeDot asks LoopFinder to trace loops from the new dot.
 * It then uses claimRegion to find which enemy and empty dots each loop encloses and markBorders
 * to record the loop's edges as bits on dots. Drawing and touch code share offsetX/offsetY,
 * cellSize and the clip and visible-range fields, which updateOffsets recomputes after every drag,
 * zoom or surface resize. Game-wide state such as the current player, scores and last captured
 * paths lives on GameActivity and is read and written directly.
 */
package pl.wp.kropki;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pl.wp.kropki.board.InputPhase;
import pl.wp.kropki.board.Direction;
import pl.wp.kropki.board.LoopFinder;
import pl.wp.kropki.board.StoredDot;
import pl.wp.kropki.ui.DrawThread;
import pl.wp.kropki.ui.MotionEventWrapper;
import pl.wp.kropki.free.R;

/**
 * Game board surface: draws the grid and the dots, handles dragging, pinch zoom and placing dots.
 */
public final class KropkiBoardView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
	
	/**
	 * Used both as the owner value of an unowned dot and as an empty connection mask.
	 */
	private static final byte NONE = 0;
	
	// Border line bits stored in the connections of the dot where the line starts
	private static final byte LINE_DOWN       = 8;
	/**
	 * Each border value is a separate bit, so one dot's connections byte can hold several
	 * segments. Only down, down-right, right and up-right exist because a segment in any other
	 * direction is stored on the dot at its other end. For example, a step left from (5,3) to
	 * (4,3) is stored as LINE_RIGHT on (4,3). onDraw decodes the mask by subtracting from the
	 * largest value down, which relies on these exact powers of two.
	 */
	private static final byte LINE_DOWN_RIGHT = 16;
	private static final byte LINE_RIGHT      = 32;
	private static final byte LINE_UP_RIGHT   = 64;
	
	/**
	 * TOUCH_PINCH is entered when a second pointer lands far enough from the first; TOUCH_DRAG
	 * starts on every first touch and is what allows a tap to place a dot.
	 */
	private static final byte TOUCH_NONE  = 0;
	private static final byte TOUCH_PINCH = 1;
	private static final byte TOUCH_DRAG  = 2;
	
	/**
	 * The view reads and writes the activity's game state directly: current player, scores,
	 * temporary dots and last captured paths.
	 */
	final GameActivity activity;
	protected Context mContext;
	protected Paint linePaint;
	protected Paint[] playerPaints;
	protected Paint clearPaint;
	
	/**
	 * Indexed [x][y] with maxX+1 columns and maxY+1 rows, because dots sit on grid intersections
	 * rather than in cells.
	 */
	protected StoredDot[][] dots;
	protected Bitmap[] dotBitmaps;
	protected Bitmap[] firstDotBitmaps;
	protected Bitmap[] lastDotBitmaps;
	protected Bitmap bottomGradient, leftGradient, topGradient, rightGradient;
	protected Bitmap arrowUp, arrowDown, arrowLeft, arrowRight;
	
	/**
	 * cellSize is the current pixel spacing between grid lines; pinch zoom changes it within
	 * [minCellSize, maxCellSize], while baseCellSize is the default restored by resetBoard.
	 */
	protected int baseCellSize, cellSize, minCellSize, maxCellSize;
	/**
	 * boardWidth and boardHeight are the board's pixel size at the current zoom, always cellSize
	 * times maxX or maxY.
	 */
	protected int boardSize, boardWidth, boardHeight, maxX, maxY;
	protected int dotRadius;
	
	/**
	 * Set in surfaceChanged; they stay 0 until the surface first reports its size.
	 */
	protected int viewWidth, viewHeight;
	protected int halfViewWidth, halfViewHeight;
	/**
	 * Range of grid indexes visible in the view, computed by updateOffsets and clamped to 0..maxX
	 * and 0..maxY.
	 */
	protected int firstCol, lastCol, firstRow, lastRow;
	/**
	 * View pixel where column firstCol and row firstRow are drawn.
	 */
	protected int gridStartX, gridStartY;
	/**
	 * Pixel box inside the view where grid lines are drawn, so lines stop at the board edges when
	 * the board does not fill the view.
	 */
	protected int clipLeft, clipTop, clipRight, clipBottom;
	/**
	 * offsetX/offsetY are the board pixel shown at the view's top-left corner. dragStartX/Y hold
	 * that offset when the current gesture began, and updateOffsets subtracts the finger movement
	 * from them.
	 */
	protected int offsetX, offsetY, dragStartX, dragStartY;
	
	protected byte touchMode;
	protected float pinchStartDistance;
	private LoopFinder loopFinder;
    
    // iteration variables
    protected int drawX, drawY, endCol, endRow, pixelX, pixelY, lineMask;
    /**
     * Position of the last ACTION_DOWN, used both to measure drag distance and as the tap location
     * when the finger lifts.
     */
    protected int touchDownX, touchDownY;
	
	protected DrawThread thread;
    
	/**
	 * Sizes the grid from screen density; for example densityDpi 240 gives baseCellSize 48,
	 * minCellSize 24 and maxCellSize 72. boardSize 0, 1 or 2 selects the number of cells, and
	 * every intersection gets its own StoredDot. Dot and arrow bitmaps are decoded once here,
	 * while the edge gradients wait for the surface size.
	 */
	public KropkiBoardView(final GameActivity activity, final Context context, final int boardSize) {
		super(context);
		
		this.activity = activity;
		this.mContext = context;
		
        this.linePaint = new Paint();
        this.linePaint.setColor(context.getResources().getColor(R.color.line_blue));
        
        this.playerPaints = new Paint[3]; // index 0 unused
        this.playerPaints[1] = new Paint(); 
        this.playerPaints[1].setStrokeWidth(3);
        this.playerPaints[1].setColor(context.getResources().getColor(R.color.line_player1_blue));
        this.playerPaints[2] = new Paint(); 
        this.playerPaints[2].setStrokeWidth(3);
        this.playerPaints[2].setColor(context.getResources().getColor(R.color.line_player2_red));
        
        this.clearPaint = new Paint(); 
        this.clearPaint.setColor(context.getResources().getColor(android.R.color.white));
        
        getHolder().addCallback(this);
        setFocusable(true);
        
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        baseCellSize = metrics.densityDpi / 5;
        cellSize = baseCellSize;
        minCellSize = baseCellSize / 2;
        maxCellSize = baseCellSize + minCellSize;
        
        this.boardSize = boardSize;
        
        // Size 2 is 42 by 59 cells, which is 43 by 60 dots.
        if (this.boardSize == 2) {
        	maxX = 42;
    		maxY = 59;
        }
        else if (this.boardSize == 1) {
        	maxX = 29;
    		maxY = 42;
        }
        else if (this.boardSize == 0) {
        	maxX = 21;
    		maxY = 29;
        }
        
        // Board pixel size at the default zoom; for example 48 times 21 is 1008 pixels wide.
        boardWidth = baseCellSize * maxX;
        boardHeight = baseCellSize * maxY;
        
        dots = new StoredDot[maxX + 1][maxY + 1];
        for (byte x = 0, y; x <= maxX; x++) {
        	for (y = 0; y <= maxY; y++) {
        		dots[x][y] = new StoredDot(x, y);
        	}
        }
        
		// The empty bitmap fills index 0 of all three arrays, so each array can be indexed by
		// owner without a separate check.
		final Bitmap emptyDot = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_empty);
		dotBitmaps = new Bitmap[3];
		dotBitmaps[0] = emptyDot;
		dotBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_blue);
		dotBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_red);
		firstDotBitmaps = new Bitmap[3];
		firstDotBitmaps[0] = emptyDot;
		firstDotBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_blue_1st);
		firstDotBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_red_1st);
		lastDotBitmaps = new Bitmap[3];
		lastDotBitmaps[0] = emptyDot;
		lastDotBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_blue_last);
		lastDotBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_board_dot_red_last);
		
		// Half the dot height, subtracted when drawing so each bitmap is centred on its grid
		// intersection.
		dotRadius = dotBitmaps[1].getHeight() / 2;
		
		arrowUp    = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_arrow_t);
		arrowDown  = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_arrow_d);
		arrowLeft  = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_arrow_l);
		arrowRight = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_arrow_r);
		
		setOnTouchListener(this);
		
		// Marker read by surfaceChanged, which centres the board once the view size is known.
		offsetX = -1; // automatically center board
		
		this.loopFinder = new LoopFinder(this);
	}
	
	/**
	 * Restores a saved view; a negative argument keeps the default for that value. When offsetX is
	 * negative it stays -1, and updateOffsets keeps that value because it is above -cellSize, so
	 * surfaceChanged still centres the board. dragStart is set first so that updateOffsets(0, 0)
	 * leaves the offsets where they are.
	 */
	public KropkiBoardView(final GameActivity activity, final Context context, final int boardSize, final int cellSize, final int offsetX, final int offsetY) {	
		this(activity, context, boardSize);
		
		if (cellSize >= 0) {
			this.cellSize = cellSize;
			boardWidth = cellSize * maxX;
			boardHeight = cellSize * maxY;
		}
		if (offsetX >= 0) {
			this.offsetX = offsetX;
		}
		if (offsetY >= 0) {
			this.offsetY = offsetY;
		}
		
		dragStartX = this.offsetX;
		dragStartY = this.offsetY;
		
		updateOffsets(0, 0);
	}
	
	/**
	 * Measure the distance between two pointers
	 * @param event double touch event
	 * @return point distance
	 */
	static private float pointerDistance(final MotionEventWrapper event) {
		// Euclidean distance between pointer 0 and pointer 1; the event must carry at least two
		// pointers.
		final float x = event.getX(0) - event.getX(1);
	    final float y = event.getY(0) - event.getY(1);
	    return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Ray casting algorithm for testing if given dot is inside polygon.
	 * @param loopList list of dots forming polygon
	 * @param x test dot
	 * @param y test dot
	 * @return true/false - inside/outside
	 */
	static private boolean isInsidePolygon(final ArrayList<StoredDot> loopList, final int x, final int y) {
		// Even-odd ray casting: counts loop edges that cross row y to the right of x. For the
		// square (0,0),(2,0),(2,2),(0,2) and the point (1,1), only the edge (2,0)-(2,2) crosses at
		// x=2 > 1, so the result is true. j starts at the last index so the closing edge from the
		// last dot back to the first is included.
		boolean oddNodes = false;
		StoredDot current, previous;
		final int loopSize = loopList.size();
		for (int i = 0, j = loopSize - 1; i < loopSize; j = i++) {
			current = loopList.get(i);
			previous = loopList.get(j);
			
			// Do not test dots on loopList
			if (current.x == x && current.y == y) {
				// Points on the loop itself are never counted as inside, so the loop's own dots
				// are never captured or marked as surrounded.
				return false;
			}
			// The half-open test (one end above y, the other not) counts a vertex lying exactly on
			// row y only once.
			if ((current.y > y) != (previous.y > y)) {
				if (x < (previous.x - current.x) * (y - current.y) / (previous.y - current.y) + current.x) {
					oddNodes = !oddNodes;
				}
			}
        }
		return oddNodes;
	}

	/**
	 * Test a region for captured enemy and capturable empty cells
	 * @param loopList enclosing loop
	 * @return true if any cells captured/capturable, otherwise false
	 */
	private boolean claimRegion(final ArrayList<StoredDot> loopList) {
		// The results go into activity.dotsCaptured and activity.dotsSurrounded, which are set
		// back to null first, so null means none were found. Only the loop's bounding box is
		// scanned. An enemy dot inside with state 1 sets surroundedConnectedDots and is not
		// captured; any other enemy dot inside is captured. Returns true when anything was
		// captured or surrounded.
		final byte enemyPlayer = activity.currentPlayer == 1 ? (byte)2 : 1;
		
		// Clear previous results
		activity.dotsSurrounded = null;
		activity.dotsCaptured = null;
		
		// Find loop dimensions
		activity.minXValue = maxX;
		activity.maxXValue = 0;
		activity.minYValue = maxX;
		activity.maxYValue = 0;
		for (final StoredDot dot : loopList) {
			if (dot.x > activity.maxXValue) {
				activity.maxXValue = dot.x;
			}
			if (dot.x < activity.minXValue) {
				activity.minXValue = dot.x;
			}
			if (dot.y > activity.maxYValue) {
				activity.maxYValue = dot.y;
			}
			if (dot.y < activity.minYValue) {
				activity.minYValue = dot.y;
			}
		}
		
        // Becomes true as soon as at least one enemy dot is captured.
        boolean border = false;
        
        // Find captured dots
        boolean surroundedConnectedDots = false;
		for (int x = activity.minXValue; x <= activity.maxXValue; x++) {
			for (int y = activity.minYValue; y <= activity.maxYValue; y++) {				
				if (dots[x][y].owner == enemyPlayer) {
					if (isInsidePolygon(loopList, x, y)) {
						if (dots[x][y].state == 1) {
							surroundedConnectedDots = true;
						}
						else {
	        				if (activity.dotsCaptured == null) {
	        					activity.dotsCaptured = new ArrayList<StoredDot>();
	        				}
	        				activity.dotsCaptured.add(dots[x][y]);
	        				border = true;
						}
					}
				}
			}
        }
		
		// Adding surrounded dots, if all surrounded dots are free (not connected)
		boolean surrounded = false;
		// Enclosed empty dots are collected when no state-1 enemy dot is inside or when at least
		// one other enemy dot was captured; a loop holding only state-1 enemy dots claims nothing.
		if (!surroundedConnectedDots || activity.dotsCaptured != null) {
			for (int x = activity.minXValue; x <= activity.maxXValue; x++) {
				for (int y = activity.minYValue; y <= activity.maxYValue; y++) {				
					if (dots[x][y].owner == NONE) {
						if (isInsidePolygon(loopList, x, y)) {
			        		if (activity.dotsSurrounded == null) {
			        			activity.dotsSurrounded = new ArrayList<StoredDot>();
			        		}
			        		activity.dotsSurrounded.add(dots[x][y]);
			        		surrounded = true;
						}
					}
				}
	        }
		}
        
		// Same value as border || surrounded.
		if (border || surrounded) {
        	return true;
        }
        else {
        	return false;
        }
	}
	
	/**
	 * Converts each step of the loop into one border bit stored on the left end of the segment, or
	 * on the upper end of a vertical one. For example, a step from (4,3) to (3,4) becomes
	 * LINE_UP_RIGHT on (3,4). The first dot is appended to the list passed in, so that list also
	 * ends closed after the call.
	 */
	private void markBorders(final ArrayList<StoredDot> loop) {
		byte connection = NONE;
		
		// Close the path
		loop.add(loop.get(0));
		
		final int pathLength = loop.size();
		
		// Segments are collected first because several loops joined in placeDot can share edges.
		final ArrayList<BoardPoint> bordersToDraw = new ArrayList<BoardPoint>();
		
		for (int dotId = 1; dotId < pathLength; dotId++) {
			
			final StoredDot lastPathDot = loop.get(dotId - 1);
			final StoredDot currentPathDot = loop.get(dotId);
			
			if (lastPathDot.x < currentPathDot.x) {
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_DOWN_RIGHT;
					bordersToDraw.add(new BoardPoint(this, lastPathDot.x, lastPathDot.y, connection));
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_UP_RIGHT;
					bordersToDraw.add(new BoardPoint(this, lastPathDot.x, lastPathDot.y, connection));
				}
				else {
					connection = LINE_RIGHT;
					bordersToDraw.add(new BoardPoint(this, lastPathDot.x, lastPathDot.y, connection));
				}
			}
			else if (lastPathDot.x > currentPathDot.x) {
				// Stepping left, the bit goes on the destination dot, which is the left end of the
				// segment.
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_UP_RIGHT;
					bordersToDraw.add(new BoardPoint(this, currentPathDot.x, currentPathDot.y, connection));
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_DOWN_RIGHT;
					bordersToDraw.add(new BoardPoint(this, currentPathDot.x, currentPathDot.y, connection));
				}
				else {
					connection = LINE_RIGHT;
					bordersToDraw.add(new BoardPoint(this, currentPathDot.x, currentPathDot.y, connection));
				}
			}
			else {
				// For vertical steps the bit goes on the upper dot, whichever way the loop runs;
				// two identical consecutive dots add no segment.
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_DOWN;
					bordersToDraw.add(new BoardPoint(this, lastPathDot.x, lastPathDot.y, connection));
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_DOWN;
					bordersToDraw.add(new BoardPoint(this, currentPathDot.x, currentPathDot.y, connection));
				}
			}
		}
		
		// Skip duplicated border segments
		final ArrayList<BoardPoint> uniqueBorders = new ArrayList<BoardPoint>();
		// Quadratic scan that keeps the first copy of each (x, y, bit) segment, so a shared edge
		// is not recorded as doubled by the same loop.
		for (final BoardPoint point : bordersToDraw) {
			
			boolean duplicated = false;
			
			for (final BoardPoint firstPoint : uniqueBorders) {
				if (firstPoint.x == point.x && firstPoint.y == point.y && firstPoint.connection == point.connection) {
					duplicated = true;
					break;
				}
			}
			if (!duplicated) {
				uniqueBorders.add(point);
			}
		}
			
		// A bit already present in connections is recorded in doubleConnections instead, so a
		// segment bordered twice can be told apart from one bordered once.
		for (final BoardPoint point : uniqueBorders) {
			
			// Previously marked edge - second player draws double border
			if ((dots[point.x][point.y].connections & point.connection) > 0) {	
				dots[point.x][point.y].doubleConnections = (byte)(dots[point.x][point.y].doubleConnections | point.connection);
			}
			
			else {
				dots[point.x][point.y].connections = (byte)(dots[point.x][point.y].connections | point.connection);
			}
		}
	}
	
	/**
	 * Removes the single-border bits along the path and leaves segments whose bit is also in
	 * doubleConnections. It picks the same end dot and bit as markBorders. It does not append the
	 * first dot, so the closing segment is cleared only if the list already ends with its first
	 * dot, as a list passed through markBorders does.
	 */
	public static void clearBorders(final ArrayList<StoredDot> loopList) {
		
		byte connection = NONE;
		
		// Remove single (not doubled) borders along the path
		final int loopSize = loopList.size();
		
		for (int dotId = 1; dotId < loopSize; dotId++) {
			
			final StoredDot lastPathDot = loopList.get(dotId - 1);
			final StoredDot currentPathDot = loopList.get(dotId);
			
			if (lastPathDot.x < currentPathDot.x) {
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_DOWN_RIGHT;
					
					if ((lastPathDot.doubleConnections & connection) == 0) {
						lastPathDot.connections &= ~connection;
					}
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_UP_RIGHT;
					
					if ((lastPathDot.doubleConnections & connection) == 0) {
						lastPathDot.connections &= ~connection;
					}
				}
				else {
					connection = LINE_RIGHT;
					
					if ((lastPathDot.doubleConnections & connection) == 0) {
						lastPathDot.connections &= ~connection;
					}
				}
			}
			else if (lastPathDot.x > currentPathDot.x) {
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_UP_RIGHT;
					
					if ((currentPathDot.doubleConnections & connection) == 0) {
						currentPathDot.connections &= ~connection;
					}
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_DOWN_RIGHT;
					
					if ((currentPathDot.doubleConnections & connection) == 0) {
						currentPathDot.connections &= ~connection;
					}
				}
				else {
					connection = LINE_RIGHT;
					
					if ((currentPathDot.doubleConnections & connection) == 0) {
						currentPathDot.connections &= ~connection;
					}
				}
			}
			else {
				if (lastPathDot.y < currentPathDot.y) {
					connection = LINE_DOWN;
					
					if ((lastPathDot.doubleConnections & connection) == 0) {
						lastPathDot.connections &= ~connection;
					}
				}
				else if (lastPathDot.y > currentPathDot.y) {
					connection = LINE_DOWN;
					
					if ((currentPathDot.doubleConnections & connection) == 0) {
						currentPathDot.connections &= ~connection;
					}
				}
			}
		}
	}
	
	/**
	 * Returns null when the step leaves the board; for example, a step with dx -1 from column 0
	 * gives null.
	 */
	public final StoredDot getNeighbor(final StoredDot current, final Direction direction) {
		final int neighborX = current.x + direction.getDx();
		final int neighborY = current.y + direction.getDy();
		final StoredDot result;
		if (neighborX >= 0 && neighborX <= maxX
				&& neighborY >= 0 && neighborY <= maxY) {
			result = dots[neighborX][neighborY];
		}
		else {
			result = null;
		}
		return result;
	}
	
	/**
	 * Load saved dots from cursor into the dots array and close the cursor
	 * @param cursor saved board rows
	 */
	public final void loadBoard(final Cursor cursor) {
		// Only dots that appear in the cursor are overwritten; all others keep their current
		// values. The cursor is closed even when it has no rows.
		if (cursor.moveToFirst()) {
			final int xColumn = cursor.getColumnIndex("x");
			final int yColumn = cursor.getColumnIndex("y");
			final int ownerColumn = cursor.getColumnIndex("owner");
			final int connectionsColumn = cursor.getColumnIndex("connections");
			final int stateColumn = cursor.getColumnIndex("state");
			final int doubleConnectionsColumn = cursor.getColumnIndex("double_connections");
			final int visitedColumn = cursor.getColumnIndex("visited");
			do {
				final int x = cursor.getInt(xColumn);
				final int y = cursor.getInt(yColumn);
				dots[x][y].connections = (byte) cursor.getInt(connectionsColumn);
				dots[x][y].doubleConnections = (byte) cursor.getInt(doubleConnectionsColumn);
				dots[x][y].owner = (byte) cursor.getInt(ownerColumn);
				dots[x][y].state = (byte) cursor.getInt(stateColumn);
				// The visited flag is stored as an integer; any value above 0 means true.
				dots[x][y].visited = cursor.getInt(visitedColumn) > 0;
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
	
	/**
	 * Find loops closed by the dot at given position and capture the enclosed dots
	 * @param x column of the placed dot
	 * @param y row of the placed dot
	 */
	public final void placeDot(final int x, final int y) {
		// The caller must already have set the dot's owner. Each neighbour owned by the same
		// player with state 0 sets the phase to DOT. A cardinal neighbour that is not such a dot
		// becomes a loop start, with its direction turned left, only when the phase is not already
		// SPACE. Consecutive non-own cardinal neighbours with no own dot between them therefore
		// yield a single start, and the order of the directions decides where starts fall.
		final StoredDot current = dots[x][y];
		
		// Collect neighbors from which a loop search starts
		final HashMap<StoredDot, Direction> loopStarts = new HashMap<StoredDot, Direction>();
		InputPhase phase = InputPhase.IDLE;
		boolean neighbours = false;
		for (final Direction direction : Direction.getDirections()) {
			
			final StoredDot neighbor = getNeighbor(current, direction);
			
			if (neighbor != null) {
				
				// handle connected dots
				if (neighbor.owner == current.owner && neighbor.state == 0) {
					neighbours = true;
					phase = InputPhase.DOT;
				}
				// first cardinal non-own neighbor after an own dot
				else if (direction.isCardinal() && InputPhase.SPACE != phase) {
					phase = InputPhase.SPACE;
					loopStarts.put(neighbor, direction.turnLeft());
				}
			}
		}
		
		// No loop can be closed without a connected neighbour
		if (!neighbours) {
			loopStarts.clear();
		}
		
        // A HashSet of lists keeps only one copy of lists that compare equal, so two traces
        // returning the same sequence of dots are processed once.
        final Set<ArrayList<StoredDot>> foundLoops = new HashSet<ArrayList<StoredDot>>(); 
		if (!loopStarts.isEmpty()) {
			// Every dot's visited flag is cleared before tracing, so each search begins from a
			// fresh board.
			for (final StoredDot[] column : dots) {
				for (final StoredDot dot : column) {
					dot.visited = false;
				}
			}
			for (final Map.Entry<StoredDot, Direction> entry : loopStarts.entrySet()) {
				final ArrayList<StoredDot> loopList = loopFinder.traceLoop(current, entry.getKey(), entry.getValue());
				if (loopList != null && !loopList.isEmpty()) {
					foundLoops.add(loopList);
				}
			}
		}
		
		// Results are copied out after each claimRegion call because the next call sets the
		// activity fields back to null.
		final ArrayList<StoredDot> claimedAreas = new ArrayList<StoredDot>();
		final ArrayList<StoredDot> capturedList = new ArrayList<StoredDot>();
		final ArrayList<StoredDot> surroundedList = new ArrayList<StoredDot>();
        for (final ArrayList<StoredDot> loopList : foundLoops) {
        	if (claimRegion(loopList)) {
        		claimedAreas.addAll(loopList);
        		if (activity.dotsCaptured != null) {
        			capturedList.addAll(new ArrayList<StoredDot>(activity.dotsCaptured));
        		}
        		if (activity.dotsSurrounded != null) {
        			surroundedList.addAll(new ArrayList<StoredDot>(activity.dotsSurrounded));
        		}
        	}
        }
        
        // Whenever anything was claimed, the player's last path, captured enemies and surrounded
        // empty dots are replaced with this move's results.
        if (claimedAreas.size() > 0) {
        	activity.lastPaths[activity.currentPlayer] = claimedAreas;
    		activity.lastSurroundedEnemies[activity.currentPlayer] = capturedList;
    		activity.lastSurroundedEmpty[activity.currentPlayer] = surroundedList;
        	
    		// Draw borders and update score text if any captured dots found
        	if (!capturedList.isEmpty()) {
        		markBorders(activity.lastPaths[activity.currentPlayer]);
        		// One point per captured dot; capturing 3 enemy dots adds 3 to the player's score.
        		activity.playerPoints[activity.currentPlayer] += capturedList.size();
        		activity.scoreText.setText(activity.playerPoints[1] + "  :  " + activity.playerPoints[2]);
        		// mark fields ready to be drawn
            	for (StoredDot dot : activity.lastSurroundedEnemies[activity.currentPlayer]) {
            		// State 2 marks a newly taken dot; state-1 dots keep their state.
            		if (dot.state != 1) {
            			dot.state = 2;
            		}
            	}
        	}
			// mark fields ready to be drawn
        	if (activity.lastSurroundedEmpty[activity.currentPlayer] != null) {
        		for (StoredDot dot : activity.lastSurroundedEmpty[activity.currentPlayer]) {
        			// The grid entry is looked up by the dot's coordinates before its state is
        			// changed.
        			if (dots[dot.x][dot.y].state != 1) {
        				dots[dot.x][dot.y].state = 2;
        			}
            	}
        	}
        }
	}
	
	/**
	 * Revert dot state to empty
	 */
	public final void clearCell(final int x, final int y) {
		// Resets every field of one dot, including its border bits, but leaves any bits for this
		// dot's segments stored on neighbouring dots.
		dots[x][y].owner = 0;
		dots[x][y].state = 0;
		dots[x][y].connections = 0;
		dots[x][y].doubleConnections = 0;
		dots[x][y].visited = false;
	}
	
	/**
	 * A dot counts as free only if it has no owner and state 0, so surrounded empty dots (state 1
	 * or 2) are not free.
	 */
	public final boolean hasEmptyCell() {
		for (final StoredDot[] column : dots) {
			for (final StoredDot dot : column) {
				if (dot.owner == 0 && dot.state == 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Clear 2D array with dots and visited, reset zoom and center the board
	 */
	public final void resetBoard() {
		// Clears all dots and returns to the default zoom. dragStart is set so that
		// updateOffsets(0, 0) centres the board using the current view size.
		for (byte x = 0, y; x <= maxX; x++) {
        	for (y = 0; y <= maxY; y++) {
        		dots[x][y].owner = 0;
        		dots[x][y].state = 0;
        		dots[x][y].connections = 0;
        		dots[x][y].doubleConnections = 0;
        		dots[x][y].visited = false;
        	}
        }
		cellSize = baseCellSize;
		boardWidth = baseCellSize * maxX;
		boardHeight = baseCellSize * maxY;
		
		this.dragStartX = this.boardWidth / 2 - viewWidth / 2;
		this.dragStartY = this.boardHeight / 2 - viewHeight / 2;

		updateOffsets(0, 0);
	}
	
	/**
	 * Returns the live array, not a copy; changes made by the caller show on the board.
	 */
	public final StoredDot[][] getDots() {
		return dots;
	}
	
	public final int getOffsetX() {
		return offsetX;
	}
	
	public final int getOffsetY() {
		return offsetY;
	}
	
	public final int getCellSize() {
		return cellSize;
	}
	
	/**
	 * Turns the enemy's state-2 dots into state 1. For example, dots of player 2 captured by
	 * player 1 move to state 1 when player 1 places the next dot. Empty dots with state 2 have
	 * owner 0 and are never converted here.
	 */
	protected final void confirmPending(final int player) {
		final int enemyPlayer = player == 1 ? 2 : 1;
    	for (final StoredDot[] column : dots) {
    		for (final StoredDot dot : column) {
    			if (dot.state == 2 && dot.owner == enemyPlayer) {
    				dot.state = 1;
    			}
    		}
    	}	
	}
    
    /**
     * Paints a white background, then grid lines from gridStart in cellSize steps within the clip
     * box. It then draws owned dots and their border lines for the visible range widened by one
     * index each side, so dots whose bitmaps overlap the view edge are still drawn.
     */
    @Override
	public final void onDraw(final Canvas canvas) {
    	
    	if (canvas != null) {
    		canvas.drawColor(Color.WHITE);
    		
    		// Draw vertical lines
    		drawX = gridStartX;
        	while (drawX <= viewWidth && drawX <= clipRight) {
        		canvas.drawLine(drawX, clipTop, drawX, clipBottom, this.linePaint);
        		drawX += cellSize;
        	}
        	
        	// Draw horizontal lines
        	drawY = gridStartY;
        	while (drawY <= viewHeight && drawY <= clipBottom) {
        		canvas.drawLine(clipLeft, drawY, clipRight, drawY, this.linePaint);
        		drawY += cellSize;
        	}
        	
        	// Limit cell checking to visible cells to speed up drawing loop
        	endCol = lastCol < maxX ? lastCol + 1 : lastCol;
			endRow = lastRow < maxY ? lastRow + 1 : lastRow;
			
        	for (drawX = firstCol > 0 ? firstCol - 1 : 0; drawX <= endCol; drawX++) {
        		for (drawY = firstRow > 0 ? firstRow - 1 : 0; drawY <= endRow; drawY++) {
    				if (dots[drawX][drawY].owner > 0) {
    					// Column firstCol sits at gridStartX, so the extra column firstCol-1 lands
    					// one cell to the left, partly outside the view.
    					pixelX = gridStartX + (drawX - firstCol) * cellSize;
                    	pixelY = gridStartY + (drawY - firstRow) * cellSize;
                    	
                    	// Loop connection decorations
                    	lineMask = dots[drawX][drawY].connections;
                    	// Checks bits from the highest value down, subtracting each one found;
                    	// lines use the paint of the dot's owner.
                    	if (lineMask > 0) {
                    		if (lineMask >= LINE_UP_RIGHT) {
                    			lineMask -= LINE_UP_RIGHT;
                    			canvas.drawLine(pixelX, pixelY, pixelX + cellSize, pixelY - cellSize, this.playerPaints[dots[drawX][drawY].owner]);
                    		}
                    		if (lineMask >= LINE_RIGHT) {
                    			lineMask -= LINE_RIGHT;
                    			canvas.drawLine(pixelX, pixelY, pixelX + cellSize, pixelY, this.playerPaints[dots[drawX][drawY].owner]);
                    		}
                    		if (lineMask >= LINE_DOWN_RIGHT) {
                    			lineMask -= LINE_DOWN_RIGHT;
                    			canvas.drawLine(pixelX, pixelY, pixelX + cellSize, pixelY + cellSize, this.playerPaints[dots[drawX][drawY].owner]);
                    		}
                    		if (lineMask >= LINE_DOWN) {
                    			lineMask -= LINE_DOWN;
                    			canvas.drawLine(pixelX, pixelY, pixelX, pixelY + cellSize, this.playerPaints[dots[drawX][drawY].owner]);
                    		}
                    	}
                    	
                    	// mark 1st double click dot
                    	if (drawX == activity.tempDotX && drawY == activity.tempDotY) {
                    		canvas.drawBitmap(firstDotBitmaps[dots[drawX][drawY].owner], pixelX - dotRadius, pixelY - dotRadius, null);
                    	}
                    	// mark last turn dot
                    	else if (dots[drawX][drawY].owner != activity.currentPlayer && dots[drawX][drawY] == activity.tempDots[dots[drawX][drawY].owner]) {
                    		canvas.drawBitmap(lastDotBitmaps[dots[drawX][drawY].owner], pixelX - dotRadius, pixelY - dotRadius, null);
                    	}
                    	// draw simple dot
                    	else {
                    		canvas.drawBitmap(dotBitmaps[dots[drawX][drawY].owner], pixelX - dotRadius, pixelY - dotRadius, null);
                    	}
                    }
                }
            }
        	
        	// Draw side gradients on 4 sides
        	if (rightGradient != null && bottomGradient != null) {
        		if (firstCol > 0) {
            		// board continues to the left
                	canvas.drawBitmap(leftGradient, 0, 0, null);
                	canvas.drawBitmap(arrowLeft, 7, 16, null);
            	}
            	if (firstRow > 0) {
            		// board continues upwards
            		canvas.drawBitmap(topGradient, 0, 0, null);
            		canvas.drawBitmap(arrowUp, 16, 7, null);
            	}

        		// Right and bottom hints are placed from the canvas size, because those gradients
        		// were scaled to the view in surfaceChanged.
        		final int rightGradientLeftSide = canvas.getWidth() - rightGradient.getWidth();
        		final int bottomGradientTopSide = canvas.getHeight() - bottomGradient.getHeight();
        		if (lastCol < maxX) {
            		// board continues to the right
                	canvas.drawBitmap(rightGradient, rightGradientLeftSide, 0, null);
                	canvas.drawBitmap(arrowRight, rightGradientLeftSide + 5, bottomGradientTopSide - 5, null);
            	}
            	if (lastRow < maxY) {
            		// board continues downwards
            		canvas.drawBitmap(bottomGradient, 0, bottomGradientTopSide, null);
                	canvas.drawBitmap(arrowDown, rightGradientLeftSide - 5, bottomGradientTopSide + 5, null);
            	}
        	}
    	}
    }
    
    /**
     * Update board offset and visible area after dragging
     * @param dragX horizontal drag distance from drag start
     * @param dragY vertical drag distance from drag start
     */
    private void updateOffsets(final int dragX, final int dragY) {
    	offsetX = dragStartX - dragX;
		if (offsetX < -cellSize) {
			offsetX = -cellSize;
		}
		if (offsetX > boardWidth - viewWidth + cellSize) {
			offsetX = boardWidth - viewWidth + cellSize;
		}
		
		// Clip grid lines to the board area
		if (offsetX < 0) {
			// When the board's left edge is inside the view, it sits at -offsetX pixels.
			clipLeft = -offsetX;
		}
		else {
			clipLeft = 0;
		}
		if (offsetX + viewWidth > boardWidth) {
			// For example, board 1008, view 480 and offset 560 put the board's right edge at 480 -
			// 32 = 448.
			clipRight = viewWidth - (offsetX + viewWidth - boardWidth);
		}
		else {
			clipRight = viewWidth;
		}
		
		if (clipLeft > 0) {
			gridStartX = clipLeft;
		}
		else {
			gridStartX = cellSize - offsetX % cellSize;
		}
		
		offsetY = dragStartY - dragY;
		if (offsetY < -cellSize) {
			offsetY = -cellSize;
		}
		if (offsetY > boardHeight - viewHeight + cellSize) {
			offsetY = boardHeight - viewHeight + cellSize;
		}
		if (offsetY < 0) {
			clipTop = -offsetY;
		}
		else {
			clipTop = 0;
		}
		if (offsetY + viewHeight > boardHeight) {
			clipBottom = viewHeight - (offsetY + viewHeight - boardHeight);
		}
		else {
			clipBottom = viewHeight;
		}
		if (clipTop > 0) {
			gridStartY = clipTop;
		}
		else {
			gridStartY = cellSize - offsetY % cellSize;
		}
		
		// Center a board smaller than the view
		if (boardWidth < viewWidth) {
			clipLeft = (viewWidth - boardWidth) / 2;
			clipRight = viewWidth - clipLeft + 1;
			gridStartX = clipLeft;
			offsetX = -clipLeft;
		}
		if (boardHeight < viewHeight) {
			clipTop = (viewHeight - boardHeight) / 2;
			clipBottom = viewHeight - clipTop + 1;
			gridStartY = clipTop;
			offsetY = -clipTop;
		}
		
		// draw only grid visible in here
		firstCol = (offsetX + cellSize) / cellSize;
		firstRow = (offsetY + cellSize) / cellSize;
		lastCol = (offsetX + viewWidth) / cellSize;
		lastRow = (offsetY + viewHeight) / cellSize;
		
		if (firstCol < 0) firstCol = 0;
		if (firstRow < 0) firstRow = 0;
		if (lastCol > maxX) lastCol = maxX;
		if (lastRow > maxY) lastRow = maxY;
    }
    
	/**
	 * ACTION_DOWN begins a drag; ACTION_UP and ACTION_POINTER_UP share one branch that treats a
	 * short movement as a tap. MOVE pans or zooms, and POINTER_DOWN can switch to pinch mode.
	 * Every event is consumed.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent wTouchEvent) {
		
		final MotionEventWrapper touchEvent = MotionEventWrapper.create(wTouchEvent);
		
		switch (touchEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchMode = TOUCH_DRAG;
			touchDownX = (int) touchEvent.getX();
			touchDownY = (int) touchEvent.getY();
			dragStartX = offsetX;
			dragStartY = offsetY;
			break;
		case MotionEvent.ACTION_UP:
			
		case MotionEvent.ACTION_POINTER_UP:
			{
				// Movement under 20 pixels on both axes counts as a tap; after a pinch the mode is
				// no longer TOUCH_DRAG, so lifting fingers never places a dot.
				final int deltaX = Math.abs((int) wTouchEvent.getX() - touchDownX);
				final int deltaY = Math.abs((int) wTouchEvent.getY() - touchDownY);
			
				// Handle clicks on game board if enabled
				if (touchMode == TOUCH_DRAG && deltaX < 20 && deltaY < 20 && !activity.passDisabled
						&& touchDownX >= -offsetX && touchDownX <= offsetX + viewWidth
						&& touchDownY >= -offsetY && touchDownY <= offsetY + viewHeight) {
					
					// Rounds to the nearest intersection by adding half a cell; with touch 50,
					// offset 100 and cell 48, (50 + 100 + 24) / 48 = 3, the column drawn 6 pixels
					// from the touch.
					final byte gridX = (byte) ((touchDownX + offsetX + cellSize / 2) / cellSize);
					final byte gridY = (byte) ((touchDownY + offsetY + cellSize / 2) / cellSize);
					
					// Ignore clicks outside the board
					if (gridX >= 0 && gridY >= 0 && gridX <= maxX && gridY <= maxY) {

						// Place dot consecutive click (double click) to mark and repeat
						if (activity.doubleClickDot) {
														
							// No temporary dot yet - mark the clicked cell
							if (activity.tempDotX < 0 || activity.tempDotY < 0) {
								// The first tap only sets the owner and remembers the cell as
								// tentative; placeDot is not called until the same cell is tapped
								// again.
								if (dots[gridX][gridY].owner == 0 && dots[gridX][gridY].state == 0) {
									dots[gridX][gridY].owner = activity.currentPlayer;
									activity.tempDotX = gridX;
									activity.tempDotY = gridY;
									activity.tempDots[activity.currentPlayer] = dots[gridX][gridY];
								}
								else {
									activity.moveUnavailableToast.show();
								}
							}
							// Confirm double clicked dot 
							else if (gridX == activity.tempDotX && gridY == activity.tempDotY) {
								// Pending captures are confirmed and the last results cleared
								// before placeDot, so placeDot's results replace them; the
								// tentative marker is cleared before the turn is reset.
								if (dots[gridX][gridY].owner == activity.currentPlayer) {
									confirmPending(activity.currentPlayer);
									activity.playerDotsCount[activity.currentPlayer]++;
									activity.lastPaths[activity.currentPlayer] = null;
									activity.lastSurroundedEnemies[activity.currentPlayer] = null;
									activity.lastSurroundedEmpty[activity.currentPlayer] = null;
									activity.board.placeDot(gridX, gridY);
									activity.tempDotX = activity.tempDotY = -1;
									activity.tempDots[activity.currentPlayer] = dots[gridX][gridY];
									activity.resetTurn();
								}
							}
							// Move existing dot to empty location
							else if (dots[gridX][gridY].owner == 0 && dots[gridX][gridY].state == 0) {
								// Moving the tentative dot clears only the old cell's owner; its
								// state stays 0 because it was empty when chosen.
								dots[activity.tempDotX][activity.tempDotY].owner = 0;
								dots[gridX][gridY].owner = activity.currentPlayer;
								activity.tempDots[activity.currentPlayer] = dots[gridX][gridY];
								activity.tempDotX = gridX;
								activity.tempDotY = gridY;
							}
							else {
								activity.moveUnavailableToast.show();
							}
						}
						// Just set the dot by single click
						else if (dots[gridX][gridY].owner == 0 && dots[gridX][gridY].state == 0) {
							// Single-tap mode does in one step what double-click mode does on
							// confirmation: confirm pending captures, set the owner, clear the
							// last results, place the dot and reset the turn.
							confirmPending(activity.currentPlayer);
							dots[gridX][gridY].owner = activity.currentPlayer;
							activity.playerDotsCount[activity.currentPlayer]++;
							activity.tempDots[activity.currentPlayer] = dots[gridX][gridY];
							activity.lastPaths[activity.currentPlayer] = null;
							activity.lastSurroundedEnemies[activity.currentPlayer] = null;
							activity.lastSurroundedEmpty[activity.currentPlayer] = null;
							activity.board.placeDot(gridX, gridY);
							activity.resetTurn();
						}
						else {
							activity.moveUnavailableToast.show();
						}
					}
				}
				touchMode = TOUCH_NONE;
				break;
			}
		case MotionEvent.ACTION_MOVE:
			if (touchMode == TOUCH_DRAG) {
				final int dragX = (int) wTouchEvent.getX() - touchDownX;
				final int dragY = (int) wTouchEvent.getY() - touchDownY;
				// A 20-pixel dead zone keeps small finger jitter from panning; past it the offset
				// follows the finger exactly from the touch-down point.
				if (dragX > 20 || dragX < -20 || dragY > 20 || dragY < -20) {
					updateOffsets(dragX, dragY);
				}
			}
			else if (touchMode == TOUCH_PINCH) {
				final float newDistance = pointerDistance(touchEvent);
				if (newDistance > 20) {
					
					// pinch zoom, damped
					cellSize *= (newDistance / pinchStartDistance - 1) / 7 + 1;
					
					// Limit zoom
					if (cellSize < minCellSize) {
						cellSize = minCellSize;
					}
					else if (cellSize > maxCellSize) {
						cellSize = maxCellSize;
					}
					
					final int oldBoardWidth = boardWidth;
					boardWidth = cellSize * maxX;
					boardHeight = cellSize * maxY;
					
					// Keep the view center in place after zooming
					final float zoomRatio = (boardWidth / (float) oldBoardWidth);
					final int centerX = halfViewWidth + offsetX;
					final int centerY = halfViewHeight + offsetY;
					dragStartX = (int) (centerX * zoomRatio) - halfViewWidth;
					offsetX = dragStartX;
					dragStartY = (int) (centerY * zoomRatio) - halfViewHeight;
					offsetY = dragStartY;
					
					updateOffsets(0, 0);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Two pointers 20 pixels apart or closer do not start a pinch; the mode stays as it
			// was.
			pinchStartDistance = pointerDistance(touchEvent);
			if (pinchStartDistance > 20) {
				touchMode = TOUCH_PINCH;
			}
			break;
		}
		
		return true;
	}
    
	@Override
	public final void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
		// The first call centres the board, because offsetX is still -1. A later resize shifts the
		// offsets by half the size change to keep the same centre; for example, a width change
		// from 480 to 800 lowers offsetX by 160.
		final int oldViewWidth = viewWidth;
		final int oldViewHeight = viewHeight;
		viewWidth = width;
		viewHeight = height;
		halfViewWidth = viewWidth / 2;
		halfViewHeight = viewHeight / 2;
		
		clipBottom = viewHeight;
		clipRight = viewWidth;
		
		// Initialise and recalculate after view size change
		if (offsetX == -1) {
			offsetX = boardWidth / 2 - viewWidth / 2;
			offsetY = boardHeight / 2 - viewHeight / 2;
		}
		else if (oldViewWidth > 0) {
			offsetX -= (viewWidth - oldViewWidth) / 2;
			offsetY -= (viewHeight - oldViewHeight) / 2;
		}
		dragStartX = offsetX;
		dragStartY = offsetY;
		updateOffsets(0, 0);
		
		// Reload gradients requiring resizing
		topGradient = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.game_board_side_gradient_t);
		topGradient = Bitmap.createScaledBitmap(topGradient, width, topGradient.getHeight(), true);
		bottomGradient = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.game_board_side_gradient_b);
		bottomGradient = Bitmap.createScaledBitmap(bottomGradient, width, bottomGradient.getHeight(), true);
		leftGradient = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.game_board_side_gradient_l);
		leftGradient = Bitmap.createScaledBitmap(leftGradient, leftGradient.getWidth(), height, false);
		rightGradient = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.game_board_side_gradient_r);
		rightGradient = Bitmap.createScaledBitmap(rightGradient, rightGradient.getWidth(), height, true);
		
	}

	@Override
	public final void surfaceCreated(final SurfaceHolder holder) {
		// Starts a new DrawThread each time the surface is created and stores it in thread for
		// surfaceDestroyed.
		thread = new DrawThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public final void surfaceDestroyed(final SurfaceHolder holder) {
		// Stops the draw thread and waits for it to finish, retrying the join after each
		// interrupt, so the thread has ended before the surface goes away.
		boolean retry = true;
		thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
	}
	
}
