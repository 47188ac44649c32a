#!/usr/bin/env python3
"""Writes src/main/assets/dupin.db, the question bank MyDataBase copies (createFromAsset).

Tables dpk and dpkcopy as Room 2.6.1 expects them for MyDataBase version 1
(src/main/schemas/com.zaltabex.module_host.db.MyDataBase/1.json), user_version 1, the questions in dpk.
Options are the JSON array ABCDBean reads; answers are letters. Run: python3 buildtools/dupin_db.py
"""
import json
import os
import sqlite3

CREATE = ("CREATE TABLE IF NOT EXISTS `{}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
          "`options` TEXT NOT NULL, `status` INTEGER NOT NULL, `classify` TEXT NOT NULL, "
          "`create_time` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL)")

# (classify, question, options, answer)
QUESTIONS = [
    ("小学数学", "25 × 4 = ?", ["100", "90", "110", "120"], "A"),
    ("小学数学", "一个正方形的边长是5厘米，它的周长是多少厘米？", ["10", "20", "25", "15"], "B"),
    ("小学数学", "1小时等于多少分钟？", ["30", "100", "60", "120"], "C"),
    ("小学数学", "下面哪个数是质数？", ["9", "15", "21", "13"], "D"),
    ("小学数学", "0.5写成分数是多少？", ["1/2", "1/5", "5/10000", "2/5"], "A"),
    ("小学数学", "三角形的三个内角之和是多少度？", ["90度", "180度", "270度", "360度"], "B"),
    ("小学数学", "72 ÷ 8 = ?", ["8", "9", "7", "6"], "B"),
    ("小学语文", "“床前明月光”的下一句是？", ["疑是地上霜", "低头思故乡", "举头望明月", "春眠不觉晓"], "A"),
    ("小学语文", "《静夜思》的作者是谁？", ["杜甫", "白居易", "李白", "王维"], "C"),
    ("小学语文", "“春眠不觉晓”出自哪首诗？", ["《春晓》", "《咏鹅》", "《静夜思》", "《悯农》"], "A"),
    ("小学语文", "下列词语中，哪一个是“高兴”的反义词？", ["快乐", "愉快", "难过", "开心"], "C"),
    ("小学语文", "“锄禾日当午”的下一句是？", ["谁知盘中餐", "汗滴禾下土", "粒粒皆辛苦", "春种一粒粟"], "B"),
    ("小学科学", "地球绕太阳公转一周大约需要多长时间？", ["一天", "一个月", "一年", "十年"], "C"),
    ("小学科学", "在标准大气压下，水烧开时的温度是多少摄氏度？", ["0", "50", "100", "120"], "C"),
    ("小学科学", "植物进行光合作用主要在哪个器官？", ["根", "茎", "叶", "花"], "C"),
    ("小学常识", "中国的首都是哪座城市？", ["上海", "北京", "广州", "南京"], "B"),
    ("小学常识", "一年有几个季节？", ["2个", "3个", "4个", "6个"], "C"),
    ("小学英语", "单词“apple”的中文意思是？", ["香蕉", "苹果", "橘子", "葡萄"], "B"),
    ("小学数学", "判断：所有的偶数都是合数。", ["对", "错"], "B"),
    ("小学科学", "判断：月亮自己会发光。", ["对", "错"], "B"),
    ("小学数学", "3/4和6/8比较大小，结果是？", ["3/4大", "6/8大", "相等", "无法比较"], "C"),
    ("小学常识", "一个星期有几天？", ["5天", "6天", "7天", "8天"], "C"),
    ("小学数学", "一个长方形长8米、宽5米，面积是多少平方米？", ["13", "26", "40", "45"], "C"),
    ("初中数学", "方程 2x + 3 = 11 的解是？", ["x = 3", "x = 4", "x = 5", "x = 7"], "B"),
    ("初中数学", "(-3)² 的值是？", ["-9", "-6", "6", "9"], "D"),
    ("初中数学", "直角三角形的两条直角边分别为3和4，斜边长为？", ["5", "6", "7", "12"], "A"),
    ("初中数学", "16的算术平方根是？", ["-4", "4", "±4", "8"], "B"),
    ("初中数学", "一次函数 y = 2x + 1 的图像经过下列哪个点？", ["(0, 1)", "(1, 2)", "(0, 2)", "(1, 1)"], "A"),
    ("初中数学", "下列各数中，哪个是无理数？", ["0.5", "1/3", "√2", "-7"], "C"),
    ("初中数学", "五边形的内角和是多少度？", ["360度", "540度", "720度", "900度"], "B"),
    ("初中物理", "光在真空中的传播速度约为？", ["3×10⁸ m/s", "3×10⁵ m/s", "340 m/s", "1500 m/s"], "A"),
    ("初中物理", "力的国际单位是？", ["焦耳", "瓦特", "牛顿", "帕斯卡"], "C"),
    ("初中物理", "声音在15℃的空气中传播速度约为？", ["3×10⁸ m/s", "340 m/s", "1500 m/s", "34 m/s"], "B"),
    ("初中物理", "欧姆定律的表达式是？", ["I = U/R", "P = UI", "W = Fs", "Q = cmΔt"], "A"),
    ("初中物理", "在标准大气压下，冰的熔点是？", ["-10℃", "0℃", "4℃", "100℃"], "B"),
    ("初中化学", "水的化学式是？", ["H₂O₂", "CO₂", "H₂O", "O₂"], "C"),
    ("初中化学", "空气中体积分数最大的气体是？", ["氧气", "氮气", "二氧化碳", "稀有气体"], "B"),
    ("初中化学", "下列变化中，属于化学变化的是？", ["冰雪融化", "酒精挥发", "铁钉生锈", "玻璃破碎"], "C"),
    ("初中化学", "常温下pH = 7的溶液呈？", ["酸性", "中性", "碱性", "无法确定"], "B"),
    ("初中生物", "细胞中的遗传物质主要存在于？", ["细胞膜", "细胞质", "细胞核", "细胞壁"], "C"),
    ("初中生物", "人体最大的器官是？", ["肝脏", "心脏", "皮肤", "大脑"], "C"),
    ("初中语文", "《岳阳楼记》的作者是？", ["欧阳修", "范仲淹", "苏轼", "王安石"], "B"),
    ("初中语文", "“先天下之忧而忧，后天下之乐而乐”出自哪篇文章？", ["《醉翁亭记》", "《桃花源记》", "《岳阳楼记》", "《出师表》"], "C"),
    ("初中英语", "I (  ) a student. 括号处应填？", ["am", "is", "are", "be"], "A"),
    ("初中历史", "中华人民共和国成立于哪一年？", ["1911年", "1921年", "1949年", "1978年"], "C"),
    ("初中地理", "世界上面积最大的大洋是？", ["大西洋", "印度洋", "北冰洋", "太平洋"], "D"),
    ("初中物理", "判断：物体的质量随它所在位置的改变而改变。", ["对", "错"], "B"),
    ("初中数学", "判断：两点之间，线段最短。", ["对", "错"], "A"),
]


def main():
    texts = [q[1] for q in QUESTIONS]
    for t in texts:
        # CopyDuPinKownDao finds a question by LIKE '%text%': no wildcards, no question inside another.
        assert "%" not in t and "_" not in t, t
        assert sum(t in other for other in texts) == 1, t
    for level in ("小学", "初中"):
        assert sum(level in q[0] for q in QUESTIONS) >= 20, level
    path = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "dupin.db")
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for table in ("dpk", "dpkcopy"):
        db.execute(CREATE.format(table))
    db.executemany(
        "INSERT INTO dpk (options, status, classify, create_time, question, answer) VALUES (?, 0, ?, ?, ?, ?)",
        [(json.dumps(["%s. %s" % ("ABCD"[i], o) for i, o in enumerate(opts)], ensure_ascii=False),
          classify, 1700000000, question, answer) for classify, question, opts, answer in QUESTIONS])
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
