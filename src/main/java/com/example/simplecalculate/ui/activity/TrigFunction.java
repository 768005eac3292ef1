/*
 * A one-argument exp4j function whose behaviour the opcode selects. Opcode 0 (sine) and any
 * unlisted opcode (cosine) take degrees, and opcodes 1 to 3 return arctangent, arccosine and
 * arcsine in degrees. Opcode 4 is tangent in radians and opcode 5 tangent in degrees.
 */
package com.example.simplecalculate.ui.activity;

public final class TrigFunction extends net.objecthunter.exp4j.function.Function
{
  public final int opcode;

  public TrigFunction(String name, int opcode)
  {
    super(name, 1);
    this.opcode = opcode;
  }

  @Override // E5.a_2
  public final double apply(double... values)
  {
    double xv;
    double num2 = 0d;

    switch (this.opcode)
      {
      case 0:
        return Math.sin(Math.toRadians(values[0]));

      case 1:
        return Math.toDegrees(Math.atan(values[0]));

      case 2:
        return Math.toDegrees(Math.acos(values[0]));

      case 3:
        return Math.toDegrees(Math.asin(values[0]));

      case 4:
        xv = values[0];
        num2 = 1.5707963267948966d;
        // Only an argument exactly equal to the double π/2 returns infinity; −π/2 or 3π/2 reach
        // Math.tan and give a large finite value.
        if (xv != num2)
          return Math.tan(xv);
        return Double.POSITIVE_INFINITY;

      case 5:
        xv = values[0];
        num2 = 90d;
        // Likewise only exactly 90 is caught; −90 or 270 give a large finite result.
        if (xv != num2)
          return Math.tan(Math.toRadians(xv));
        return Double.POSITIVE_INFINITY;

      default:
        return Math.cos(Math.toRadians(values[0]));
      }
  }
}
