/*
 * Robolectric test of QuadPass batching. Drawing one quad also draws the queued quads after it
 * that use the same program, and stops at the first quad with another program. Recycling returns
 * the quad to its pool.
 */
package render.pass;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gl.BasicProgram;
import util.ObjectPool;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuadPassTest {
    @Test
    public void followingQuadsOfTheSameProgramJoinTheBatch() {
        ObjectPool<QuadPass> pool = new ObjectPool<>();
        BasicProgram program = new BasicProgram(), other = new BasicProgram();
        QuadPass first = QuadPass.obtain(pool), second = QuadPass.obtain(pool), third = QuadPass.obtain(pool);
        first.material = second.material = program;
        third.material = other;
        second.color.set(0, 1, 0, 1);
        RenderState state = new RenderState();
        // The queue holds second and then third, so the batch takes second and stops at third
        // because its material differs.
        state.queue.add(second);
        state.queue.add(third);

        first.draw(state);

        // the second quad was drawn in the batch (its color is the last one set); the third waits for its own draw
        assertSame(third, state.peekNext());
        assertTrue(program.color.green == 1 && program.color.red == 0);

        first.recycle();
        // The recycled quad is the one the pool hands out next.
        assertSame(first, QuadPass.obtain(pool));
    }
}
