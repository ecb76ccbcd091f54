/*
 * Renders a string resource whose positional placeholders are filled with either styled text runs
 * or inline composables, plus optional composables appended after the text. The raw string is
 * split on the placeholder pattern, and the fragments are interleaved with the chips into one
 * AnnotatedString, where each composable chip becomes an inline-content id. A SubcomposeLayout
 * then measures every composable chip to size its text placeholder. Only after that does it
 * compose the Text with the finished id-to-content map. The ids built in the string and the keys
 * built in the layout must match exactly.
 */
package to.valreza.android.ui.component.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import to.valreza.android.ui.compose.theme.dpToSp
import to.valreza.android.R
import to.valreza.android.utils.logThrowable

/**
 * Id prefix for composable chips that fill placeholders; the id is this prefix, a hyphen and the
 * chip's position in chips.
 */
const val defaultInlineContentKey = "defaultInlineContent"
/**
 * Id prefix for chips appended after the text; the id is this prefix, a hyphen and the position in
 * endChips.
 */
const val endInlineContentKey = "endInlineContent"
/**
 * Matches positional arguments such as %1$s or %2$d; it is used both to count placeholders and to
 * split out the plain text around them.
 */
private val placeholderRegex = "%\\d+\\$[sd]".toRegex()

/**
 * Sample chip for the preview: the given text with a suffix, on an indigo background.
 */
@Composable
fun ChipComposable(text: String = "") {
    Text(
        text = "$text 컴포저블",
        modifier = Modifier
            .background(colorResource(id = R.color.indigo90))
    )
}

/**
 * Preview that mixes text runs and composable chips in the placeholders and adds two end chips.
 */
@Preview
@Composable
fun ChipTextPreview() {
    Column {
        TextWithChips(
            boxModifier = Modifier.fillMaxWidth(),
            rawString = stringResource(R.string.test_res_for_text_with_chips),
            chips = listOf(
                TextSegment.TextRun("파람1 텍스트"),
                TextSegment.ComposableUnit { ChipComposable("첫번째") },
                TextSegment.ComposableUnit { ChipComposable("두번째") },
                TextSegment.TextRun("파람4 텍스트"),
            ),
            endChips = listOf(

                TextSegment.ComposableUnit { ChipComposable("엔드콤포저블") },
                TextSegment.ComposableUnit { ChipComposable("엔드콤포저블 2") },
            )
        )
    }
}

/**
 * 스트링 리소스 값에 있는 일정 폼을 가진 '%(숫자)$s'같은 파라미터에 (초이스 칩 같은) 컴포저블 UI들을 딱 붙여주는 컴포저블이야.
 * Example
 * 리소스 스트링 값 : "A ‘%1$s’ And ‘%2$s’ inserted here."
 * param
 *   - rawString: 위의 예시에서 "A ‘%1$s’ And ‘%2$s’ inserted here."
 *   - textStyle: 모든 텍스트(위 예시에서 "A, And, inserted here."들을 말함)에 공통으로 적용되는 텍스트 스타일.
 *   - textModifier: Text에 공통적으로 적용되는 Modifier
 *   - chips: 파라미터로 들어가는 컴포저블들.
 *   - endChips: 문자열 끝에 들어가는 컴포저블.
 *   - rawString 파라미터 내 '%d$s' 형태 개수와 chips 파라미터 내 원소 개수는 같아야해.
 */

@Composable
fun TextWithChips(
    boxModifier: Modifier = Modifier,
    rawString: String,
    contentHorizontalSpace: Dp = 2.dp,
    textStyle: TextStyle = TextStyle(),
    textModifier: Modifier = Modifier,
    chips: List<TextSegment>,
    endChips: List<TextSegment.ComposableUnit> = emptyList(),
) {

    val density = LocalDensity.current
    // Font scale is read from the context configuration and passed to dpToSp together with density
    // for every placeholder size.
    val fontScale = LocalContext.current.resources.configuration.fontScale

    // rawString 내 '%d$s' 형태 플레이스홀더 목록
    val matchedResult = remember(rawString) { placeholderRegex.findAll(rawString).toList() }

    // rawString 중 텍스트 문자들만 독립적으로 리스트화
    val textFragments = remember(rawString) { placeholderRegex.split(rawString) }

    // 플레이스홀더와 chips의 개수가 맞는지 체크
    if (matchedResult.size != chips.size) { IllegalArgumentException("String resource parameter count does not match.").logThrowable() }

    Box(
        modifier = boxModifier,
    ) {

        // appendInlineContent 함수에 들어가는 '아이디'를 키로 하는 InlineTextContent 맵
        val inlineContent = remember(chips) { mutableStateOf(mapOf<String, InlineTextContent>()) }

        // 마지막 컴포저블 chip의 인덱스
        var lastChipIndex = 0

        // 편집기를 통해 AnnotatedString 을 만들어보자.
        var lastTextIndex = 0
        // Fragment i is appended before chip i, so fragment 0 leads the text and each chip follows
        // the fragment before it.
        val annotatedString = buildAnnotatedString {

            // rawString 내부의 placeholder에 또 다른 파라메터로 들어가게 될 컴포저블 UI들의 콘텐츠와, 컨텐츠 ID를 추가함.
            chips.forEachIndexed { index, chip ->
                textFragments[index].let { if (it != "") append(it) }
                // Tracks the first fragment not yet appended. With "A %1$s B %2$s C", the
                // fragments are ["A ", " B ", " C"]; after two chips this is 2, so only " C"
                // remains.
                if (index < textFragments.lastIndex) { lastTextIndex = index + 1 }
                when (chip) {
                    is TextSegment.TextRun -> {
                        // Only the span-level attributes of the run's TextStyle apply here,
                        // because it is converted with toSpanStyle.
                        if (chip.textStyle == null) {
                            append(chip.text)
                        } else {
                            withStyle(chip.textStyle.toSpanStyle()) { append(chip.text) }
                        }
                    }
                    is TextSegment.ComposableUnit -> {
                        appendInlineContent("$defaultInlineContentKey-${index}")
                        // Keeps the highest index that holds a composable, so only that chip gets
                        // the trailing spacer. It stays 0 when there is no composable chip.
                        lastChipIndex = index
                    }
                }
            }

            // 남은 텍스트 조각과 문자열 끝에 들어가는 endChips의 컨텐츠 ID를 추가함.
            textFragments.subList(lastTextIndex, textFragments.size).forEach(::append)
            // End-chip ids always come after all remaining text, in list order.
            repeat(endChips.size) { index -> appendInlineContent("$endInlineContentKey-$index") }
        }

        // Subcomposition lets the chips be measured before the Text exists, because placeholder
        // sizes must be known when the Text is composed.
        SubcomposeLayout { constraints ->

            val tempInlineContentMap = mutableMapOf<String, InlineTextContent>()

            chips.forEachIndexed { index, chipSegment ->

                if (chipSegment is TextSegment.ComposableUnit) {
                    val inlineContentKey = "$defaultInlineContentKey-$index"

                    // 일반 chips에서 가장 마지막 컴포저블 원소에 해당하는 인덱스인지 확인함.
                    val isLastIndex = index == lastChipIndex
                    // Each chip gets its own slot id and is measured under the parent constraints.
                    // This placeable is never placed; it only supplies a size.
                    val chipComposableItem = subcompose("chip_$index", chipSegment.composable).first().measure(constraints)
                    val width = chipComposableItem.width
                    // The width includes the leading spacer, and also the trailing one for the
                    // last chip. With a 40dp chip and 2dp spacing, this gives 42dp, or 44dp for
                    // the last chip, before conversion to sp.
                    val widthSp = dpToSp(width.toDp() + if (isLastIndex) { 2 * contentHorizontalSpace } else contentHorizontalSpace, density, fontScale)
                    val height = chipComposableItem.height
                    val content = InlineTextContent(
                        Placeholder(widthSp, dpToSp(height.toDp(), density, fontScale), PlaceholderVerticalAlign.TextCenter)) {
                        Row { // placeholder 안에 들어가는 컨텐츠들(추가된 컴포저블 chip들)
                            Spacer(modifier = Modifier.width(contentHorizontalSpace))
                            chipSegment.composable()
                            if (isLastIndex) Spacer(modifier = Modifier.width(contentHorizontalSpace))
                        }
                    }

                    tempInlineContentMap[inlineContentKey] = content
                }
            }

            // 일반 Chips를 모두 처리했다. 추가적으로 Chips를 넣을 건지?
            endChips.forEachIndexed { endIndex, composableUnit ->
                val inlineContentKey = "$endInlineContentKey-$endIndex"

                // endChips에서 가장 마지막 원소에 해당하는 인덱스인지 확인함.
                val isLastIndex = endIndex == endChips.lastIndex
                // The "endChip_" slot prefix keeps these slot ids apart from the regular chip
                // slots.
                val endChipComposableItem = subcompose("endChip_$endIndex", composableUnit.composable).first().measure(constraints)
                val endWidth = endChipComposableItem.width
                // Same width rule as regular chips: the trailing spacer is counted only for the
                // final end chip.
                val endWidthSp = dpToSp(endWidth.toDp() + if (isLastIndex) { 2 * contentHorizontalSpace } else contentHorizontalSpace, density, fontScale)
                val endHeight = endChipComposableItem.height
                val endContent = InlineTextContent(
                    Placeholder(endWidthSp, dpToSp(endHeight.toDp(), density, fontScale), PlaceholderVerticalAlign.TextCenter)) {
                    Row { // placeholder 안에 들어가는 컨텐츠들(추가된 컴포저블 chip들)
                        Spacer(modifier = Modifier.width(contentHorizontalSpace))
                        composableUnit.composable()
                        if (isLastIndex) Spacer(modifier = Modifier.width(contentHorizontalSpace))
                    }
                }.run { tempInlineContentMap[inlineContentKey] = this }
            }

            // The map is filled before the text slot is composed, so the Text receives every id
            // appended to the string.
            inlineContent.value = tempInlineContentMap

            // The text is subcomposed last so that the inline content it reads is already
            // complete.
            val textPlaceable = subcompose("text") {

                // 완성한 AnnotatedString 넣고 실행하자.
                Text(annotatedString, modifier = textModifier, style = textStyle, inlineContent = tempInlineContentMap)
            }.first().measure(constraints)

            // The layout takes the text's size; the measured chips are not placed, and what shows
            // is their copy drawn inside the inline content.
            layout(textPlaceable.width, textPlaceable.height) {

                textPlaceable.placeRelative(0, 0)
            }

        } // SubcomposeLayout

    } // Box
}
