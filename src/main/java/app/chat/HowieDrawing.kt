/*
 * Draws an animated blob character on a Compose Canvas and lets the user drag it sideways or tap
 * it to spin. A hunger count sets its colours, eyes, brows, mouth and extras. HowieCharacter maps
 * hunger to a HungerState and runs looping breath and blink animations. It keeps the drag offset
 * and spin angle in remembered state, which gestures and spring animations update. Each frame, the
 * Canvas stretches the figure for breathing and calls drawFront or drawBack, depending on whether
 * the spin angle shows the back. The DrawScope helpers size every shape as a fraction of s, the
 * canvas's smaller side, and place it relative to the canvas centre.
 */
package app.chat

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@JvmField
val ZERO = 0

/**
 * Top and bottom gradient colours chosen by hungerGradient; the fed pair is used for every state
 * except STARVING.
 */
val fedColorTop = Color(0xFFFFD185)
val fedColorBottom = Color(0xFFFA8F4D)
val starvingColorTop = Color(0xFFD0D7E2)
val starvingColorBottom = Color(0xFF6B7A8F)

@Composable
fun HowieCharacter(
  hunger: Int,
  modifier: Modifier = Modifier,
  size: Dp = 120.dp,
) {
  // Hunger maps onto three looks: -3 or 0 gives STARVING, 1 gives WORRIED, and 2 or more gives
  // FED.
  val state = when {
    hunger <= 0 -> HungerState.STARVING
    hunger == 1 -> HungerState.WORRIED
    else -> HungerState.FED
  }
  val density = LocalDensity.current
  val transition = rememberInfiniteTransition(label = "howie-idle")
  // Runs from 0 to 1 and back every 1200 ms; the Canvas multiplies it by 0.03 for a vertical
  // stretch of up to 3 percent.
  val breath =
    transition.animateFloat(
      initialValue = 0f,
      targetValue = 1f,
      animationSpec = infiniteRepeatable(
        animation = tween(durationMillis = 1200),
        repeatMode = RepeatMode.Reverse,
      ),
      label = "breath",
    )
  val blink =
    transition.animateFloat(
      initialValue = 1f,
      targetValue = 1f,
      animationSpec = infiniteRepeatable(
        animation = keyframes {
          // One 4000 ms cycle keeps the eyes fully open until 3800 ms. They close to 0.1 at 3880
          // ms and reopen by 3960 ms, so a blink lasts about 160 ms.
          durationMillis = 4000
          1f at 0
          1f at 3800
          0.1f at 3880
          1f at 3960
        },
      ),
      label = "blink",
    )
  // Release speeds from the velocity tracker are in pixels per second, so these dp values are
  // converted with the current density. Speeds below shakePx are ignored, and sidePx caps both the
  // release speed and the spring's starting velocity.
  val shakePx = with(density) { 620.dp.toPx() }
  val sidePx = with(density) { 2400.dp.toPx() }
  // The drag offset is limited to plus or minus this distance from the resting position.
  val hoverPx = with(density) { 120.dp.toPx() }
  val offsetX = remember { mutableFloatStateOf(0f) }
  val dragVelocity = remember { mutableFloatStateOf(0f) }
  val dragging = remember { mutableStateOf(false) }

  // Spring back to the resting position once the drag is released
  LaunchedEffect(dragging.value) {
    // The effect is keyed on dragging, so a new drag start cancels a running spring-back and the
    // finger takes over. Each release starts the spring from wherever offsetX was left, using
    // dragVelocity as its starting velocity.
    if (!dragging.value) {
      animate(
        initialValue = offsetX.floatValue,
        targetValue = 0f,
        initialVelocity = dragVelocity.floatValue.coerceIn(-sidePx, sidePx),
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
      ) { value, _ -> offsetX.floatValue = value }
    }
  }

  val springRotation = remember { mutableFloatStateOf(0f) }
  val velocity = remember { mutableFloatStateOf(0f) }
  val spinning = remember { mutableStateOf(false) }

  // One full turn around the vertical axis per spin request
  LaunchedEffect(spinning.value) {
    // animate suspends until the spring settles, so spinning becomes false again only after the
    // turn, including any overshoot, has finished.
    if (spinning.value) {
      animate(
        initialValue = springRotation.floatValue,
        targetValue = springRotation.floatValue + 360f,
        initialVelocity = velocity.floatValue,
        animationSpec = spring(
          dampingRatio = Spring.DampingRatioLowBouncy,
          stiffness = Spring.StiffnessLow,
        ),
      ) { value, currentVelocity ->
        springRotation.floatValue = value
        // The spring's live velocity is stored here, but each tap sets it back to 0 before the
        // next spin starts.
        velocity.floatValue = currentVelocity
      }
      spinning.value = false
    }
  }

  // Normalises any angle into 0 to 360, including negative ones. For example, -30 becomes (-30 +
  // 360) % 360 = 330, and an overshoot of 370 becomes 10; both count as facing the front.
  val rawAngle = (springRotation.floatValue % 360f + 360f) % 360f
  // Between a quarter and three quarters of a turn only the back is visible
  val facingAway = rawAngle > 90f && rawAngle < 270f

  val interactionModifier = modifier
    .size(size)
    .pointerInput(Unit) {
      // A single tracker is shared by all drags on this pointer input and is cleared at every drag
      // start. This keeps the release speed based only on the current gesture.
      val tracker = VelocityTracker()
      detectHorizontalDragGestures(
        onDragStart = {
          dragging.value = true
          tracker.resetTracking()
        },
        onDragEnd = {
          val released = tracker.calculateVelocity().x.coerceIn(-sidePx, sidePx)
          dragVelocity.floatValue = if (abs(released) < shakePx) 0f else released
          dragging.value = false
        },
        onDragCancel = { dragging.value = false },
      ) { change, dragAmount ->
        tracker.addPosition(change.uptimeMillis, change.position)
        // Each drag step adds the horizontal movement and clamps the result. For example, with
        // hoverPx at 300 px and an offset of 290 px, a further move of 20 px stops at 300 px.
        offsetX.floatValue = (offsetX.floatValue + dragAmount).coerceIn(-hoverPx, hoverPx)
      }
    }
    .pointerInput(Unit) {
      // Taps during a spin are ignored. A new tap folds the angle back into one turn, so after a
      // finished spin near 360 the next one runs from about 0 to 360 instead of growing without
      // bound.
      detectTapGestures(
        onTap = {
          if (!spinning.value) {
            springRotation.floatValue %= 360f
            velocity.floatValue = 0f
            spinning.value = true
          }
        },
      )
    }

  Box(interactionModifier) {
    Canvas(
      Modifier
        .fillMaxSize()
        .graphicsLayer {
          // Rotating the layer about the vertical axis turns the whole drawing; facingAway
          // switches to drawBack for the half turn where the back faces the viewer.
          rotationY = springRotation.floatValue
          translationX = offsetX.floatValue
        },
    ) {
      val s = this.size.minDimension
      // The pivot sits at s * 0.38 below the centre, which is the bottom edge of the body oval
      // (half of 0.76 s). Breathing therefore stretches the figure upward while its base stays on
      // the ground shadow.
      scale(
        scaleX = 1f,
        scaleY = 1f + 0.03f * breath.value,
        pivot = Offset(center.x, center.y + s * 0.38f),
      ) {
        if (facingAway) drawBack(s, state) else drawFront(s, state, blink.value)
      }
    }
  }
}

/**
 * WORRIED falls through to the fed colours; only STARVING gets the grey-blue pair.
 */
fun hungerGradient(state: HungerState): Pair<Color, Color> =
  if (state != HungerState.STARVING) {
    Color(fedColorTop.value) to Color(fedColorBottom.value)
  } else {
    Color(starvingColorTop.value) to Color(starvingColorBottom.value)
  }

/**
 * Draws a pill-shaped bar centred on center and turned by rotation degrees around that centre.
 * Callers pass opposite signs for the left and right brows to mirror them.
 */
fun DrawScope.drawBrow(s: Float, center: Offset, width: Float, alpha: Float, rotation: Float) {
  rotate(degrees = rotation, pivot = center) {
    val halfThickness = 0.011f * s
    drawRoundRect(
      color = Color.Black.copy(alpha = alpha),
      topLeft = Offset(center.x - width / 2f, center.y - halfThickness),
      size = Size(width, 0.021f * s),
      cornerRadius = CornerRadius(halfThickness, halfThickness),
    )
  }
}

/**
 * xFactor is a pixel offset from the canvas centre, not a factor. The cheek circle's diameter is
 * 0.13 * size, centred at 0.06 * size below the middle, and it is stronger when fed.
 */
fun DrawScope.drawBlush(size: Float, fed: Boolean, xFactor: Float) {
  val radius = size * 0.13f
  drawOval(
    color = Color(0xFFFF6E94).copy(alpha = if (fed) 0.38f else 0.26f),
    topLeft = Offset(centerX() + xFactor - radius / 2f, size * 0.06f + centerY() - radius / 2f),
    size = Size(radius, radius),
  )
}

/**
 * Draws the back view over the same shadow and body as the front: a faint vertical line running
 * from 0.17 s above the centre down to 0.13 s below it, a tilted leaf near the top, and two
 * overlapping feet split by a seam.
 */
fun DrawScope.drawBack(s: Float, state: HungerState) {
  val (top, bottom) = hungerGradient(state)
  drawGroundShadow(s)
  drawBody(top, s, bottom)
  val stemHalfWidth = 0.009f * s
  drawRoundRect(
    color = Color.Black.copy(alpha = 0.08f),
    topLeft = Offset(centerX() - stemHalfWidth, centerY() - 0.02f * s - 0.15f * s),
    size = Size(0.018f * s, 0.3f * s),
    cornerRadius = CornerRadius(stemHalfWidth, stemHalfWidth),
  )
  val leafDx = 0.04f * s
  val leafDy = 0.34f * s
  val leafWidth = s * 0.08f
  // The leaf's left edge sits at the centre line (leafDx cancels out). It is vertically centred on
  // the pivot at 0.34 s above the middle and then tilted 18 degrees about that pivot.
  rotate(degrees = 18f, pivot = Offset(centerX() + leafDx, centerY() - leafDy)) {
    drawRoundRect(
      color = top,
      topLeft = Offset(centerX() + leafDx - leafDx, centerY() - leafDy - 0.055f * s),
      size = Size(leafWidth, 0.11f * s),
      cornerRadius = CornerRadius(leafDx, leafDx),
    )
  }
  val footSize = 0.24f * s
  val footY = 0.22f * s + centerY()
  val footTop = footY - footSize / 2f
  // The left foot spans centre - 0.216 s to centre + 0.024 s and the right foot starts at the
  // centre, so the two overlap by 0.024 s.
  drawOval(bottom, topLeft = Offset(centerX() - 0.9f * footSize, footTop), size = Size(footSize, footSize))
  drawOval(bottom, topLeft = Offset(centerX(), footTop), size = Size(footSize, footSize))
  val seamHalfWidth = 0.01f * s
  // The seam is 0.16 s tall and reuses leafWidth (0.08 s) as its half height, so it is centred on
  // the feet's centre line footY.
  drawRoundRect(
    color = Color.Black.copy(alpha = 0.12f),
    topLeft = Offset(centerX() - seamHalfWidth, footY - leafWidth),
    size = Size(0.02f * s, 0.16f * s),
    cornerRadius = CornerRadius(seamHalfWidth, seamHalfWidth),
  )
}

fun DrawScope.drawFront(s: Float, state: HungerState, blink: Float) {
  val (top, bottom) = hungerGradient(state)
  // fed is true for WORRIED as well, so a worried face reuses the fed eyes, brow width and open
  // mouth. It differs only in its brows and a tear drawn instead of the sparkle.
  val fed = state != HungerState.STARVING
  val worried = state == HungerState.WORRIED
  drawGroundShadow(s)
  drawBody(top, s, bottom)
  drawBlush(s, fed, -s * 0.25f)
  drawBlush(s, fed, 0.25f * s)
  val eyeDx = if (fed) s * 0.185f else s * 0.18f
  val eyeDy = if (fed) -s * 0.03f else 0f
  drawEye(s, fed, blink, Offset(centerX() - eyeDx, centerY() + eyeDy))
  drawEye(s, fed, blink, Offset(centerX() + eyeDx, centerY() + eyeDy))
  // worried is checked first because worried faces also satisfy fed.
  val brow = when {
    worried -> BrowSpec(s * 0.185f, -s * 0.19f, 0.55f, 15f)
    fed -> BrowSpec(s * 0.185f, -s * 0.17f, 0.7f, 6f)
    else -> BrowSpec(s * 0.18f, -s * 0.28f, 0.45f, 16f)
  }
  val browWidth = (if (fed) 0.11f else 0.095f) * s
  drawBrow(s, Offset(centerX() - brow.dx, centerY() + brow.dy), browWidth, brow.alpha, -brow.rotation)
  drawBrow(s, Offset(centerX() + brow.dx, centerY() + brow.dy), browWidth, brow.alpha, brow.rotation)
  val mouthY = 0.15f * s + centerY()
  if (fed) {
    val mouthWidth = s * 0.3f
    val mouthHeight = s * 0.2f
    val left = centerX() - mouthWidth / 2f
    val mouthTop = mouthY - mouthHeight / 2f
    val mouth = Path()
    mouth.moveTo(left, mouthTop)
    // The top edge stays straight and the control point sits 1.5 times the height below it. Since
    // a quadratic curve reaches half its control offset, the mouth is 0.75 * 0.2 s = 0.15 s deep.
    mouth.quadraticTo(centerX(), mouthHeight * 1.5f + mouthTop, left + mouthWidth, mouthTop)
    mouth.close()
    drawPath(mouth, Color(0xFF571F1F))
    // Clipping to the mouth path keeps the tongue inside the curve. Saving and restoring the
    // canvas confines that clip to the tongue only.
    drawContext.canvas.save()
    drawContext.canvas.clipPath(mouth)
    // Tongue, clipped to the open mouth
    drawOval(
      color = Color(0xFFFF6E94).copy(alpha = 0.9f),
      topLeft = Offset(centerX() - 0.08f * s, mouthY + 0.045f * s - 0.045f * s),
      size = Size(s * 0.16f, 0.09f * s),
    )
    drawContext.canvas.restore()
  } else {
    val mouthWidth = s * 0.16f
    val mouthHeight = s * 0.075f
    val left = centerX() - mouthWidth / 2f
    val mouthTop = mouthY - mouthHeight / 2f
    val mouth = Path()
    val mouthBottom = mouthHeight + mouthTop
    // Starts and ends at the bottom corners with the control point at the top, so the stroked
    // curve arches upward into a frown about 0.0375 s high.
    mouth.moveTo(left, mouthBottom)
    mouth.quadraticTo(centerX(), mouthTop, left + mouthWidth, mouthBottom)
    drawPath(
      mouth,
      Color.Black.copy(alpha = 0.5f),
      style = Stroke(width = s * 0.03f, cap = StrokeCap.Round),
    )
  }
  if (worried) {
    // The worried tear sits up and to the right of the head; returning here skips both the sparkle
    // and the starving tear.
    drawTear(
      Offset(s * 0.3f + centerX(), centerY() - 0.26f * s),
      s * 0.075f,
      s * 0.12f,
      Color(0xFFBBD9FF),
      Color(0xFF4D9EF2),
    )
    return
  }
  if (fed) {
    // Four-pointed sparkle next to the head
    val sparkle = Offset(0.34f * s + centerX(), centerY() - s * 0.3f)
    val radius = 0.07f * s
    val pinch = 0.18f * radius
    val star = Path()
    star.moveTo(sparkle.x, sparkle.y - radius)
    // Each quarter bends through a control point only 0.18 of the radius from the centre, which
    // pinches the sides inward into a four-pointed star.
    star.quadraticTo(sparkle.x + pinch, sparkle.y - pinch, sparkle.x + radius, sparkle.y)
    star.quadraticTo(sparkle.x + pinch, sparkle.y + pinch, sparkle.x, sparkle.y + radius)
    star.quadraticTo(sparkle.x - pinch, sparkle.y + pinch, sparkle.x - radius, sparkle.y)
    star.quadraticTo(sparkle.x - pinch, sparkle.y - pinch, sparkle.x, sparkle.y - radius)
    star.close()
    drawPath(star, Color(0xFFFFE7A3))
    return
  }
  // Only STARVING reaches here: the tear starts 0.2 s below the left eye, which starving faces
  // place at centre - 0.18 s.
  drawTear(
    Offset(centerX() - s * 0.18f, s * 0.2f + centerY()),
    s * 0.075f,
    s * 0.12f,
    Color(0xFF9ED4FF),
    Color(0xFF4D9EF2),
  )
}

/**
 * Builds the drop from the top point with two mirrored quadratic curves meeting at top.y + height.
 * The control points sit 0.9 w to each side, so the widest part is 0.45 w per side.
 */
fun DrawScope.drawTear(top: Offset, width: Float, height: Float, topColor: Color, bottomColor: Color) {
  val tear = Path()
  tear.moveTo(top.x, top.y)
  val bulge = 0.9f * width
  val bulgeDy = 0.55f * height
  tear.quadraticTo(top.x + bulge, top.y + bulgeDy, top.x, top.y + height)
  tear.quadraticTo(top.x - bulge, top.y + bulgeDy, top.x, top.y)
  tear.close()
  drawPath(
    tear,
    Brush.verticalGradient(listOf(topColor, bottomColor), startY = top.y, endY = top.y + height),
  )
  // The shine circle's right edge touches the centre line, and it starts 0.45 of the height down
  // the tear.
  val shine = 0.28f * width
  drawOval(
    color = Color.White.copy(alpha = 0.8f),
    topLeft = Offset(top.x - shine, 0.45f * height + top.y),
    size = Size(shine, shine),
  )
}

/**
 * openness scales only the eye height. Fed eyes are narrow pills with one fixed glint, while
 * starving eyes are large ovals with a radial gradient and two glints.
 */
fun DrawScope.drawEye(s: Float, fed: Boolean, openness: Float, center: Offset) {
  if (fed) {
    val width = 0.095f * s
    val height = 0.13f * s * openness
    // A corner radius of half the width gives the pill its rounded ends.
    val corner = width / 2f
    drawRoundRect(
      color = Color.Black.copy(alpha = 0.82f),
      topLeft = Offset(center.x - corner, center.y - height / 2f),
      size = Size(width, height),
      cornerRadius = CornerRadius(corner, corner),
    )
    val glint = 0.035f * s
    val glintHalf = glint / 2f
    drawOval(
      color = Color.White,
      topLeft = Offset(0.02f * s + center.x - glintHalf, center.y - 0.03f * s - glintHalf),
      size = Size(glint, glint),
    )
    return
  }
  val width = 0.21f * s
  val height = 0.23f * s * openness
  // The gradient centre is shifted up and left of the eye centre, which lightens that corner.
  val iris = Brush.radialGradient(
    colors = listOf(Color(0xFF333D57), Color.Black.copy(alpha = 0.88f)),
    center = Offset(center.x - 0.15f * width, center.y - 0.2f * height),
    radius = 0.13f * s,
  )
  drawOval(
    brush = iris,
    topLeft = Offset(center.x - width / 2f, center.y - height / 2f),
    size = Size(width, height),
    style = Fill,
  )
  // Highlights only while the eye is mostly open
  if (openness > 0.5f) {
    val glint = 0.075f * s
    val glintHalf = glint / 2f
    drawOval(
      color = Color.White,
      topLeft = Offset(center.x - 0.035f * s - glintHalf, center.y - 0.055f * s - glintHalf),
      size = Size(glint, glint),
    )
    val smallGlint = 0.042f * s
    val offset = 0.045f * s
    val smallHalf = smallGlint / 2f
    drawOval(
      color = Color.White.copy(alpha = 0.92f),
      topLeft = Offset(center.x + offset - smallHalf, center.y + offset - smallHalf),
      size = Size(smallGlint, smallGlint),
    )
  }
}

/**
 * Unlike s, these use the full draw size, so shapes stay centred even if the canvas is not square.
 */
fun DrawScope.centerX() = size.width / 2f

fun DrawScope.centerY() = size.height / 2f

/**
 * A flat oval 0.52 s wide, centred 0.44 s below the middle, sitting just under the body's bottom
 * edge at 0.38 s.
 */
fun DrawScope.drawGroundShadow(s: Float) {
  drawOval(
    color = Color.Black.copy(alpha = 0.12f),
    topLeft = Offset(centerX() - 0.26f * s, 0.44f * s + centerY() - 0.045f * s),
    size = Size(0.52f * s, s * 0.09f),
  )
}

/**
 * Fills an oval 0.84 s wide and 0.76 s tall with the hunger gradient. While clipped to that oval,
 * it adds a darkening toward the bottom and a soft highlight at upper left. After the clip is
 * removed, it strokes a faint white outline.
 */
fun DrawScope.drawBody(top: Color, s: Float, bottom: Color) {
  val body = Path()
  val halfWidth = 0.84f * s / 2f
  val halfHeight = 0.76f * s / 2f
  body.addOval(
    Rect(
      left = centerX() - halfWidth,
      top = centerY() - halfHeight,
      right = centerX() + halfWidth,
      bottom = centerY() + halfHeight,
    ),
    Path.Direction.CounterClockwise,
  )
  // Gradients and the shading rectangle use the path's own bounds, so both colour ramps span
  // exactly the body's height.
  val bounds = body.getBounds()
  drawPath(
    body,
    Brush.verticalGradient(listOf(top, bottom), startY = bounds.top, endY = bounds.bottom),
  )
  drawContext.canvas.save()
  drawContext.canvas.clipPath(body)
  // Darken towards the bottom of the body
  drawRect(
    brush = Brush.verticalGradient(
      listOf(Color.Transparent, Color.Black.copy(alpha = 0.16f)),
      startY = bounds.top,
      endY = bounds.bottom,
    ),
    topLeft = Offset(bounds.left, bounds.top),
    size = Size(bounds.right - bounds.left, bounds.bottom - bounds.top),
  )
  val shineLeft = centerX() - 0.1f * s
  val shineHeight = 0.14f * s
  // The highlight spans from 0.24 s left of the centre to 0.04 s right of it, with its top 0.23 s
  // above the middle.
  drawOval(
    color = Color.White.copy(alpha = 0.16f),
    topLeft = Offset(shineLeft - shineHeight, centerY() - 0.16f * s - 0.07f * s),
    size = Size(0.28f * s, shineHeight),
  )
  drawContext.canvas.restore()
  // The outline is drawn after the restore, so the stroke, which is centred on the edge, is not
  // cut by the clip and extends half its width outside the body.
  drawPath(body, Color.White.copy(alpha = 0.22f), style = Stroke(width = s * 0.016f))
}
