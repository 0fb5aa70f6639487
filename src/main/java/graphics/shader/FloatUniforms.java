/*
 * Static pass-through that sets a named float uniform on a RuntimeShader.
 */
package graphics.shader;

import android.graphics.RuntimeShader;

public final class FloatUniforms {
  public static void setFloat(RuntimeShader runtimeShader, String uniformName,
      float value) {
    runtimeShader.setFloatUniform(uniformName, value);
  }
}
