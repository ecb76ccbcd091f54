/*
 * Renders a paged live-call tutorial. A horizontal pager shows one image-and-text page for each
 * entry in the supplied list. A bottom bar holds a dot indicator and a single button, which either
 * moves the pager forward or, on the last page, fires the call-start callback. The pager state is
 * the one source of truth: its current page sets the dot colors, the button label and the button
 * action. A close icon sits over the pager, and the dismiss callback runs once when the screen
 * leaves composition.
 */
package to.valreza.android.ui.videoCalling.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import insets.statusBarHeight
import kotlinx.coroutines.launch
import systembars.systemBarInfo
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ValrezaTextBtn
import to.valreza.android.ui.model.videoCalling.tutorial.CelebTutorialContent
import to.valreza.android.ui.model.videoCalling.tutorial.LiveCallTutorialPageContent

/**
 * Lays out one tutorial page. The whole column scrolls vertically, so long descriptions stay
 * reachable inside each horizontally paged slot.
 */
@Composable
private fun LiveCallTutorialContent(
    liveCallTutorialPageContent: LiveCallTutorialPageContent,
    scaffoldPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Height follows width at a 0.83 ratio, so a 360dp-wide screen gives an image about 434dp
        // tall. Crop fills that box by cutting off edges instead of letterboxing.
        AsyncImage(
            model = liveCallTutorialPageContent.img,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.83f),
            contentScale = ContentScale.Crop
        )

        // The paddings add up to 24dp on each side, 24dp on top and 48dp at the bottom. The
        // scaffold's inner padding is added on top of that, which keeps the text from ending up
        // under the bottom bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .padding(bottom = 48.dp)
                .padding(scaffoldPadding)
        ) {
            // Txt Title 设定
            Text(
                text = stringResource(id = liveCallTutorialPageContent.title),
                style = TextStyle(
                    color = colorResource(id = R.color.black),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(800)
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Txt Description 描述設定す
            Text(
                text = stringResource(id = liveCallTutorialPageContent.desc),
                style = TextStyle(
                    color = colorResource(id = R.color.gray90),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
    }
}

/**
 * 共通チュートリアル画面のComposable関数
 *
 * @param liveCallTutorialPageContents 表示するチュートリアルページの情報リスト
 * @param onCloseBtnClicked Closeボタンが押された時のコールバック
 * @param onCallStartBtnClicked Callスタートボタンが押された時のコールバック
 * @param onDismiss 画面が破棄される時のコールバック
 */
@Composable
fun LiveCallTutorialScreen(
    liveCallTutorialPageContents: List<LiveCallTutorialPageContent>,
    onCloseBtnClicked: () -> Unit,
    onCallStartBtnClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // State保持します
    // pageCount（ページ数）を引数にのPageState作成します
    val pagerState =
        rememberPagerState(pageCount = { liveCallTutorialPageContents.size })

    // ボタンを判断する
    val isLastIndex = remember(pagerState.currentPage) {
        // This is true only when the pager's current page equals the last index. The remember key
        // means it is recalculated only when currentPage changes. With an empty list, lastIndex is
        // -1, so this stays false.
        liveCallTutorialPageContents.lastIndex == pagerState.currentPage
    }
    // The label is chosen from the same flag the click handler checks, so the text shown and the
    // action taken always match.
    val btnText = if (isLastIndex) {
        stringResource(id = R.string.live_call_tutorial_call_start_btn)
    } else {
        stringResource(id = R.string.live_call_tutorial_next_btn)
    }

    // PagerStateのscrollを実行するためのCoroutineScope作成す
    val scope = rememberCoroutineScope()

    // Dismiss 処理します
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so this runs exactly once, when whatever removes the screen
        // takes it out of composition. It runs whether the user pressed close, started the call or
        // left some other way.
        onDispose {
            onDismiss()
        }
    }

    // 表示すりUI
    Scaffold(
        bottomBar = {
            // ページんカウント表示すロー
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white_tr_80))
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws one 8dp dot per page, spaced 4dp apart.
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    liveCallTutorialPageContents
                        .forEachIndexed { index, _ ->
                            val dotColor: Color = when (index) {
                                // The branches are checked in order, so the current page wins over
                                // the last-index color. For example, with 3 pages on page 0 the
                                // dots are gray100, black20 and lastIndexColor. On page 2, the
                                // last dot turns gray100.
                                pagerState.currentPage -> colorResource(id = R.color.gray100)
                                // 最後のドットだけ色が違います
                                liveCallTutorialPageContents.lastIndex -> colorResource(id = R.color.lastIndexColor)
                                else -> colorResource(id = R.color.black20)
                            }

                            // Clipping before sizing and background turns the square into a filled
                            // circle.
                            Box(
                                modifier = Modifier
                                    .clip(shape = CircleShape)
                                    .size(size = 8.dp)
                                    .background(color = dotColor)
                            )
                        }
                }

                // チュートリアルボタン表示す
                ValrezaTextBtn(
                    text = btnText,
                    modifier = Modifier.padding(vertical = 8.dp),
                    onClick = {
                        if (isLastIndex) {
                            // On the last page the button only reports the call start and does not
                            // scroll.
                            onCallStartBtnClicked()
                        } else scope.launch {
                            // animateScrollToPage is a suspend function, so it runs in a coroutine
                            // from rememberCoroutineScope. That scope is cancelled when this
                            // composable leaves composition. The button's own handler keeps it
                            // from being asked to go past the last page.
                            pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
                        }
                    }
                )
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 34.dp)
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The page count comes from the list size through the rememberPagerState lambda, so
            // index always falls within the list's bounds.
            HorizontalPager(state = pagerState) { index: Int ->
                LiveCallTutorialContent(
                    liveCallTutorialPageContent = liveCallTutorialPageContents[index],
                    scaffoldPadding = padding
                )
            }

            // Closeボタン
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = statusBarHeight(systemBarInfo()))
                    .padding(start = 16.dp, top = 12.dp)
                    .clickable(onClick = onCloseBtnClicked)
            )
        }
    }
}

/**
 * The preview builds its pages from every CelebTutorialContent value and passes callbacks that do
 * nothing.
 */
@Preview
@Composable
private fun LiveCallTutorialScreenPv() {
    LiveCallTutorialScreen(
        liveCallTutorialPageContents = CelebTutorialContent.values()
            .map(CelebTutorialContent::liveCallTutorialPageContent),
        onCloseBtnClicked = { },
        onCallStartBtnClicked = { },
        onDismiss = { }
    )
}
