package pl.wp.kropki;

/**
 * One border segment: the dot it is stored on, its line bit and the board it belongs to.
 */
public final class BoardPoint {
   
   public int x, y;
   public byte connection;
   final KropkiBoardView board;
   
   public BoardPoint(KropkiBoardView board, int x, int y, byte connection) {
      this.board = board;
      this.x = x;
      this.y = y;
      this.connection = connection;
   }

}
