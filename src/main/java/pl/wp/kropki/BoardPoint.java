package pl.wp.kropki;

/**
 * One board position holding its coordinates, a state byte and the board it belongs to.
 */
public final class BoardPoint {
   
   public int x, y;
   public byte state;
   final KropkiBoardView board;
   
   public BoardPoint(KropkiBoardView board, int x, int y, byte state) {
      this.board = board;
      this.x = x;
      this.y = y;
      this.state = state;
   }

}
