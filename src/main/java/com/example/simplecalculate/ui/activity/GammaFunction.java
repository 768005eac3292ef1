/*
 * Evaluates the gamma function at the operand plus one as an exp4j operator, so an operand n
 * yields Γ(n + 1). Non-positive integer arguments give NaN. Magnitudes up to 20 are moved into a
 * narrow band by the recurrence and finished with d6.a_2.a. Larger ones combine the coefficient
 * array d6.a_2.a with a power computed inline from raw double bits, and negative ones then go
 * through the reflection formula with an inline sine. Helpers in j6.f_2 and j6.a_2 supply the
 * remaining steps and bit tables.
 */
package com.example.simplecalculate.ui.activity;

public final class GammaFunction extends net.objecthunter.exp4j.operator.Operator
{
  public GammaFunction(int operandCount, int precedence, String symbol, boolean leftAssociative)
  {
    // Arguments arrive as operand count, precedence, symbol and associativity, and are passed on
    // in Operator's order (symbol, operand count, associativity, precedence), so callers must
    // follow this constructor's order.
    super(symbol, operandCount, leftAssociative, precedence);
  }

  @Override  // F5.a_2
  public final double apply(double... values)
  {
    double power = 1.0;
    // 计算 Γ(值 + 1)
    double x = values[0] + 1.0;
    // The sum below reads indexes 0 to 14, so the array must hold at least 15 entries.
    double[] coeffs = d6.a_2.a;
    double rounded = j6.f_2.e(x);
    double sine = 0.0;
    double result;

    // The result becomes NaN only when x equals j6.f_2.e(x) and is not positive; every other
    // argument continues.
    if (x == rounded && x <= 0.0)
      {
        result = Double.NaN;
      }
    else
      {
        double absX = Math.abs(x);

        // Moderate arguments use the recurrence Γ(x) = (x − 1)Γ(x − 1) instead of the
        // large-argument sum.
        if (absX <= 20.0)
          {
            if (x >= 1.0)
              {
                double product = 1.0;
                // Pulls factors out until x ≤ 2.5. For example, x = 4.5 ends with x = 2.5 and
                // product = 3.5 × 2.5 = 8.75, which is then divided by d6.a_2.a(1.5) + 1.
                while (x > 2.5)
                  {
                    x -= 1.0;
                    product *= x;
                  }
                result = product / (d6.a_2.a(x - 1.0) + 1.0);
              }
            else
              {
                double product = x;
                // For example, x = −1.5 ends with x = −0.5 and product = −1.5 × −0.5 = 0.75,
                // giving 1 / ((d6.a_2.a(−0.5) + 1) × 0.75).
                while (x < -0.5)
                  {
                    x += 1.0;
                    product *= x;
                  }
                result = 1.0 / ((d6.a_2.a(x) + 1.0) * product);
              }
          }
        else
          {
            // 大参数：Lanczos 近似
            double base = 4.7421875 + absX + 0.5;
            double sqrtTwoPiOverX = 2.5066282746310007 / absX;
            double exponent = absX + 0.5;

            // base 的 exponent 次幂
            computePower:
            if (exponent != 0.0)
              {
                long exponentBits = Double.doubleToRawLongBits(exponent);
                // The masks drop the sign bit, so these are biased exponent fields, where 1023
                // means a magnitude in [1, 2) and 2047 means infinity or NaN; the mantissas omit
                // the implicit bit.
                int exponentExp = (int) ((exponentBits & 0x7ff0000000000000L) >> 52);
                long exponentMantissa = exponentBits & 0xfffffffffffffL;
                long baseBits = Double.doubleToRawLongBits(base);
                int baseExp = (int) ((baseBits & 0x7ff0000000000000L) >> 52);
                long baseMantissa = baseBits & 0xfffffffffffffL;

                // A field above 1085 means |exponent| ≥ 2⁶³ or a non-finite value, which is too
                // big for the long-integer path, so only limiting results are produced.
                if (exponentExp > 1085)
                  {
                    if (exponentExp == 2047 && exponentMantissa != 0L || baseExp == 2047 && baseMantissa != 0L)
                      {
                        power = Double.NaN;
                      }
                    else if (baseExp == 1023 && baseMantissa == 0L)
                      {
                        // |base| is exactly 1, so the power is 1 unless the exponent is infinite,
                        // which gives NaN.
                        if (exponentExp == 2047)
                          power = Double.NaN;
                        else
                          power = 1.0;
                      }
                    else if ((baseExp < 1023) ^ (exponent > 0.0))
                      {
                        // A magnitude below 1 with a negative exponent, or at least 1 with a
                        // positive one, grows without bound; the other pairings shrink to 0.
                        power = Double.POSITIVE_INFINITY;
                      }
                    else
                      {
                        power = 0.0;
                      }
                  }
                else
                  {
                    if (exponentExp >= 1023)
                      {
                        long fullMantissa = exponentMantissa | 0x10000000000000L;

                        // From 2⁵² upward every double is an integer; the left shift is at most 10
                        // bits here, so the value fits a long.
                        if (exponentExp >= 1075)
                          {
                            long integerExponent = fullMantissa << exponentExp - 1075;
                            power = j6.f_2.d(base, exponent < 0.0 ? -integerExponent : integerExponent);
                            break computePower;
                          }

                        int shift = 1075 - exponentExp;
                        // The mask keeps the bits at or above shift, and equality means there are
                        // no fractional bits. For example, exponent 22.0 (input 20.5) has field
                        // 1027 and shift 48 and yields 22, while 21.5 (input 20) has bit 47 set
                        // and falls through.
                        if ((fullMantissa & -1L << shift) == fullMantissa)
                          {
                            long integerExponent = fullMantissa >> shift;
                            power = j6.f_2.d(base, exponent < 0.0 ? -integerExponent : integerExponent);
                            break computePower;
                          }
                      }

                    if (base == 0.0)
                      {
                        if (exponent < 0.0)
                          power = Double.POSITIVE_INFINITY;
                        else
                          power = 0.0;
                      }
                    else if (baseExp != 2047)
                      {
                        // A negative finite base with a non-integer exponent has no real power.
                        if (base < 0.0)
                          {
                            power = Double.NaN;
                          }
                        else
                          {
                            // Adding and subtracting exponent × 2³⁰ clears the low mantissa bits,
                            // leaving a short exponentHigh and the exact rest in exponentLow, so
                            // products of the high halves are exact.
                            double splitExponent = exponent * 1.073741824E9;
                            double exponentHigh = exponent + splitExponent - splitExponent;
                            double exponentLow = exponent - exponentHigh;
                            double[] lnParts = new double[2];

                            // j6.f_2.c fills lnParts with two parts whose sum is multiplied by
                            // exponent below; an infinite return is kept as the power.
                            power = j6.f_2.c(base, lnParts);
                            if (!Double.isInfinite(power))
                              {
                                double lnFirst = lnParts[0];
                                double lnSecond = lnParts[1];
                                double splitLn = 1.073741824E9 * lnFirst;
                                double lnHigh = lnFirst + splitLn - splitLn;
                                double lnLow = lnFirst - lnHigh + lnSecond;
                                double productHigh = lnHigh * exponentHigh;
                                // The cross terms and the low-by-low term carry the bits that the
                                // high product cannot hold.
                                double productLow = lnLow * exponentLow + (exponentHigh * lnLow + lnHigh * exponentLow);
                                double total = productHigh + productLow;
                                double totalLow = -(total - productHigh - productLow);
                                // The polynomial t + t²/2 + t³/6 + t⁴/24 + t⁵/120 in the rounding
                                // error t = totalLow is the fifth-order Taylor expansion of eᵗ −
                                // 1.
                                power = j6.f_2.a(total,
                                        ((((0.008333333333333333 * totalLow + 0.041666666666666664) * totalLow
                                        + 0.16666666666666666) * totalLow + 0.5) * totalLow + 1.0) * totalLow);
                              }
                          }
                      }
                    else if (baseMantissa != 0L)
                      {
                        power = Double.NaN;
                      }
                    else if (!(exponent < 0.0))
                      {
                        power = Double.POSITIVE_INFINITY;
                      }
                    else
                      {
                        power = 0.0;
                      }
                  }
              }

            double scaled = sqrtTwoPiOverX * power;
            double lanczosFactor = j6.f_2.a(-base, 0.0) * scaled;
            double termSum = 0.0;

            // Adds coeffs[i] / (i + absX) from i = 14 down to 1, then adds coeffs[0].
            for (int i = 14; i > 0; i--)
              {
                termSum += coeffs[i] / (i + absX);
              }

            result = (termSum + coeffs[0]) * lanczosFactor;

            // Negative arguments have so far been evaluated at absX = −x.
            if (x > 0.0)
              return result;

            // 负参数：反射公式，需要 sin(πx)
            double piX = 3.141592653589793 * x;
            double reduced;
            boolean negative;
            if (piX < 0.0)
              {
                reduced = -piX;
                negative = true;
              }
            else
              {
                reduced = piX;
                negative = false;
              }

            if (reduced == 0.0)
              {
                if (Double.doubleToRawLongBits(piX) < 0L)
                  sine = -0.0;
              }
            else if (reduced == reduced && reduced != Double.POSITIVE_INFINITY)
              {
                int quadrant;
                double remainder = 0.0;

                // Angles above this bound use the multi-word reduction; smaller ones go through
                // j6.a_2 or need no reduction.
                if (reduced > 3.294198E6)
                  {
                    // 大角度：用 2/π 的多字长展开做精确约简
                    long reducedBits = Double.doubleToRawLongBits(reduced);
                    int bitExponent = (int) (reducedBits >> 52 & 0x7ffL) - 1022;
                    long inputBits = (reducedBits & 0xfffffffffffffL | 0x10000000000000L) << 11;
                    int wordIndex = bitExponent >> 6;
                    // Picks the table window bitExponent bits in. For example, an angle near 4 ×
                    // 10⁶ has unbiased exponent 21, so bitExponent is 22, wordIndex is 0 and
                    // bitShift is 22.
                    int bitShift = bitExponent - (wordIndex << 6);
                    long[] recipTable = j6.f_2.g;
                    long recipHigh;
                    long recipMid;
                    long recipLow;

                    if (bitShift != 0)
                      {
                        long shiftedPrevious = wordIndex == 0 ? 0L : recipTable[wordIndex - 1] << bitShift;
                        long word = recipTable[wordIndex];
                        int backShift = 64 - bitShift;
                        recipHigh = shiftedPrevious | word >>> backShift;
                        long nextWord = recipTable[wordIndex + 1];
                        recipMid = word << bitShift | nextWord >>> backShift;
                        recipLow = nextWord << bitShift | recipTable[wordIndex + 2] >>> backShift;
                      }
                    else
                      {
                        if (wordIndex == 0)
                          recipHigh = 0L;
                        else
                          recipHigh = recipTable[wordIndex - 1];
                        recipMid = recipTable[wordIndex];
                        recipLow = recipTable[wordIndex + 1];
                      }

                    // Each 64 × 64-bit product is assembled from 32-bit halves, since Java has no
                    // unsigned 128-bit type.
                    long inHigh = inputBits >>> 32;
                    long inLow = inputBits & 0xffffffffL;
                    long midHigh = recipMid >>> 32;
                    long midLow = recipMid & 0xffffffffL;
                    long lowByLow = inLow * midLow;
                    long midHighByInLow = midHigh * inLow;
                    long midLowByInHigh = midLow * inHigh;
                    long partLow = lowByLow + (midLowByInHigh << 32);
                    long partHigh = inHigh * midHigh + (midLowByInHigh >>> 32);
                    boolean carryA = (lowByLow & 0x8000000000000000L) != 0L;
                    boolean carryB = (midLowByInHigh & 0x80000000L) != 0L;
                    long partLowSign = partLow & 0x8000000000000000L;
                    // The carry rule used throughout: adding two unsigned words carries out when
                    // both top bits are set, or when exactly one is set and the sum's top bit is
                    // clear.
                    if (carryA && carryB || (carryA || carryB) && partLowSign == 0L)
                      partHigh += 1L;

                    carryA = partLowSign != 0L;
                    carryB = (midHighByInLow & 0x80000000L) != 0L;
                    long partLow2 = partLow + (midHighByInLow << 32);
                    long partHigh2 = partHigh + (midHighByInLow >>> 32);
                    long partLow2Sign = partLow2 & 0x8000000000000000L;
                    if (carryA && carryB || (carryA || carryB) && partLow2Sign == 0L)
                      partHigh2 += 1L;

                    long lowWordHigh = recipLow >>> 32;
                    long lowWordPart = inHigh * lowWordHigh + ((recipLow & 0xffffffffL) * inHigh + lowWordHigh * inLow >>> 32);
                    carryA = partLow2Sign != 0L;
                    carryB = (lowWordPart & 0x8000000000000000L) != 0L;
                    long partLow3 = partLow2 + lowWordPart;
                    long highWordLow = recipHigh & 0xffffffffL;
                    // Only the low 64 bits of the recipHigh terms are kept; any higher bits would
                    // only add multiples of 4 to the count that is masked with 3 below.
                    long product = inLow * highWordLow + (inHigh * highWordLow + inLow * (recipHigh >>> 32) << 32) + (carryA && carryB
                            || (carryA || carryB) && (partLow3 & 0x8000000000000000L) == 0L ? partHigh2 + 1L
                            : partHigh2);

                    // The top two bits become the quadrant count, and the remaining bits, shifted
                    // up two places, form the fraction fracHigh:fracLow.
                    int intPart = (int) (product >>> 62);
                    long fracHigh = product << 2 | partLow3 >>> 62;
                    long fracLow = partLow3 << 2;
                    long fracHighHigh = fracHigh >>> 32;
                    long fracHighLow = fracHigh & 0xffffffffL;
                    // The fraction is multiplied by the two words of j6.f_2.h with the same
                    // half-word scheme and carry rule.
                    long[] twoPiParts = j6.f_2.h;
                    long twoPiFirst = twoPiParts[0];
                    long firstHigh = twoPiFirst >>> 32;
                    long firstLow = twoPiFirst & 0xffffffffL;
                    long lowByFirstLow = fracHighLow * firstLow;
                    long lowByFirstHigh = fracHighLow * firstHigh;
                    long highByFirstLow = fracHighHigh * firstLow;
                    long sumLow = lowByFirstLow + (highByFirstLow << 32);
                    long sumHigh = fracHighHigh * firstHigh + (highByFirstLow >>> 32);
                    carryA = (lowByFirstLow & 0x8000000000000000L) != 0L;
                    carryB = (highByFirstLow & 0x80000000L) != 0L;
                    long sumLowSign = sumLow & 0x8000000000000000L;
                    if (carryA && carryB || (carryA || carryB) && sumLowSign == 0L)
                      sumHigh += 1L;

                    carryA = sumLowSign != 0L;
                    carryB = (lowByFirstHigh & 0x80000000L) != 0L;
                    long sumLow2 = sumLow + (lowByFirstHigh << 32);
                    long sumHigh2 = sumHigh + (lowByFirstHigh >>> 32);
                    long sumLow2Sign = sumLow2 & 0x8000000000000000L;
                    if (carryA && carryB || (carryA || carryB) && sumLow2Sign == 0L)
                      sumHigh2 += 1L;

                    long twoPiSecond = twoPiParts[1];
                    long secondHigh = twoPiSecond >>> 32;
                    long secondPart = fracHighHigh * secondHigh + (fracHighHigh * (twoPiSecond & 0xffffffffL) + fracHighLow * secondHigh >>> 32);
                    carryA = sumLow2Sign != 0L;
                    carryB = (secondPart & 0x8000000000000000L) != 0L;
                    long sumLow3 = sumLow2 + secondPart;
                    long sumLow3Sign = sumLow3 & 0x8000000000000000L;
                    if (carryA && carryB || (carryA || carryB) && sumLow3Sign == 0L)
                      sumHigh2 += 1L;

                    long fracLowHigh = fracLow >>> 32;
                    long fracLowPart = fracLowHigh * firstHigh + (fracLowHigh * firstLow + (fracLow & 0xffffffffL) * firstHigh >>> 32);
                    carryA = sumLow3Sign != 0L;
                    carryB = (fracLowPart & 0x8000000000000000L) != 0L;
                    long sumLow4 = sumLow3 + fracLowPart;
                    if (carryA && carryB || (carryA || carryB) && (sumLow4 & 0x8000000000000000L) == 0L)
                      sumHigh2 += 1L;

                    // Dividing by 2⁵² turns the top 52 bits into a value below 1, and the next 52
                    // bits, divided by 2¹⁰⁴, become its low part.
                    double reducedHigh = (sumHigh2 >>> 12) / 4.503599627370496E15;
                    double reducedLow = (((sumHigh2 & 0xfffL) << 40) + (sumLow4 >>> 24)) / 4.503599627370496E15
                            / 4.503599627370496E15;
                    double reducedSum = reducedHigh + reducedLow;
                    reduced = reducedSum * 2.0;
                    quadrant = intPart & 3;
                    remainder = -(reducedSum - reducedHigh - reducedLow) * 2.0;
                  }
                else
                  {
                    quadrant = 0;
                    // Angles up to π/2 keep quadrant 0 and remainder 0. Above that, the field a of
                    // j6.a_2, masked to two bits, becomes quadrant, and its fields b and c replace
                    // reduced and remainder.
                    if (reduced > 1.5707963267948966)
                      {
                        j6.a_2 reduction = new j6.a_2(reduced);
                        quadrant = reduction.a & 3;
                        reduced = reduction.b;
                        remainder = reduction.c;
                      }
                  }

                // XOR with 2 adds half a turn to quadrants 0 to 3, which negates the sine,
                // matching sin(−y) = −sin(y).
                int signedQuadrant = negative ? quadrant ^ 2 : quadrant;
                if (signedQuadrant == 0)
                  {
                    sine = j6.f_2.f(reduced, remainder);
                  }
                else if (signedQuadrant == 1)
                  {
                    // Quadrants 1 and 3 use π/2 − reduced, and the second argument collects
                    // 6.123233995736766e-17, minus remainder, minus the subtraction's rounding
                    // error. Quadrants 2 and 3 negate the results of 0 and 1.
                    double complement = 1.5707963267948966 - reduced;
                    sine = j6.f_2.f(complement, 6.123233995736766e-17 - remainder + -(complement - 1.5707963267948966 + reduced));
                  }
                else if (signedQuadrant == 2)
                  {
                    sine = -j6.f_2.f(reduced, remainder);
                  }
                else if (signedQuadrant == 3)
                  {
                    double complement = 1.5707963267948966 - reduced;
                    sine = -j6.f_2.f(complement, 6.123233995736766e-17 - remainder + -(complement - 1.5707963267948966 + reduced));
                  }
                else
                  {
                    sine = Double.NaN;
                  }
              }
            else
              {
                sine = Double.NaN;
              }

            // Reflection with absX = −x gives −π / (x · sin(πx) · result).
            return -3.141592653589793 / (x * sine * result);
          }
      }

    return result;
  }
}
