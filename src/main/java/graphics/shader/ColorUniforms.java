/*
 * Static pass-through that sets a named color uniform on a RuntimeShader.
 */
package graphics.shader;

import android.graphics.RuntimeShader;

public final class ColorUniforms {
  public static void setColor(RuntimeShader runtimeShader, String uniformName,
      int value) {
    runtimeShader.setColorUniform(uniformName, value);
  }
}
